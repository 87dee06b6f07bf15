/*
 * Presenter for the history screen that keeps a nullable view reference and forwards actions to
 * it: back closes the view, and both loadData and checkUserIfLogged just ask the view to set up
 * its UI.
 */
package com.zensavia.sds.mvp.historytab

import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class HistoryMainPresenter @Inject constructor(override var view: IHistoryMainView?,
                                               private val model: IHistoryMainModel,
                                               override var scheduler: SchedulerProvider?) : IHistoryMainPresenter {
    override var compositeDisposable = CompositeDisposable()

    override fun clickOnBack() {
        view?.close()
    }

    override fun loadData() {
        view?.setupUi()
    }

    /**
     * The created flag is ignored; the new view simply replaces any earlier one.
     */
    override fun attachView(view: IHistoryMainView, created: Boolean) {
        this.view = view
    }

    /**
     * From here on every view?. call does nothing until attachView runs again.
     */
    override fun deattachView() {
        view = null
    }

    override fun checkUserIfLogged() {
        view?.setupUi()
    }

}
