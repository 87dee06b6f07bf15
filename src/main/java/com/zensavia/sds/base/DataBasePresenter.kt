/*
 * Default lifecycle handling for presenters. The implementing class supplies storage for the view,
 * the scheduler and the disposable container, and these methods attach the view, release it and
 * collect subscriptions.
 */
package com.zensavia.sds.base

import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter of a screen. The view is held from attachView until deattachView, which also disposes
 * every subscription added through addDisposable.
 */
interface DataBasePresenter<V : IBaseDataView> {
    var view: V?
    var scheduler: SchedulerProvider?
    var compositeDisposable: CompositeDisposable

    /**
     * This default does not use created; an override can use it to tell a first start from a
     * recreation.
     */
    fun attachView(view: V, created: Boolean) {
        this.view = view
    }

    fun deattachView() {
        // Uses clear rather than dispose, so the same container still accepts subscriptions after
        // a later attachView.
        compositeDisposable.clear()
        view = null
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
