/*
 * Loads the items related to a given id, sorts them by name and pushes them to the attached view,
 * checking connectivity first. The view is set by attachView and cleared by deattachView. Every
 * view call is null-safe, so a load that finishes after detach changes nothing on screen. Each
 * load's subscription is registered through addDisposable.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.KnowledgeBaseSoRelated
import com.zensavia.sds.entity.KnowledgeBaseSoRelatedData
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import javax.inject.Inject

class KnowledgeBaseSoRelatedPresenter @Inject constructor(
        override var view: IKnowledgeBaseSoRelatedView?,
        private val model: IKnowledgeBaseSoRelatedModel,
        override var scheduler: SchedulerProvider?
        ) : IKnowledgeBaseSoRelatedPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun clickOnBack() {
        view?.close()
    }

    override fun attachView(view: IKnowledgeBaseSoRelatedView, created: Boolean) {
        this.view = view
    }

    override fun deattachView() {
        view = null
    }

    override fun chooseArticle() {
        view?.goToArticleDetail()
    }

    /**
     * Returns at once when no view is attached. When offline, it shows the offline state with a
     * retry that runs this same load again.
     */
    override fun loadSoRelated(soId: Int) {
        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline { loadSoRelated(soId) }
            return
        }
        val subscription = model.getSoRelated(soId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {  }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseSoRelated>(view as IBaseDataView, { loadSoRelated(soId) }) {
                    override fun onSuccess(t: KnowledgeBaseSoRelated) {
                        val items: MutableList<KnowledgeBaseSoRelatedData> = ArrayList()
                        for (item in t.data) {
                            items.add(item)
                        }
                        // Sorts on a lowercase copy of each name made with Locale.ROOT, so the
                        // order ignores case and the device locale: "banana", "Apple", "cherry"
                        // become Apple, banana, cherry.
                        items.sortBy { it.name.lowercase(Locale.ROOT) }
                        view?.showContent()
                        view?.setSoRelatedItems(items.toMutableList())
                        // Content is shown and the list is set even when the result is empty; only
                        // the placeholder depends on the result size.
                        if (t.data.isEmpty()) {
                            view?.showEmptyHolder()
                        } else {
                            view?.hideEmptyHolder()
                        }
                    }

                })
        addDisposable(subscription)
    }

}
