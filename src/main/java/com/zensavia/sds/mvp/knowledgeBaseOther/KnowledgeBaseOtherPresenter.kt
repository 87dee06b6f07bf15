/*
 * Loads knowledge-base item lists for a view and handles that view's back and article navigation.
 * The view sits in a nullable field set by attachView and cleared by deattachView, so calls check
 * for a detached view. loadKb picks a model request from the type string, runs it on the io
 * scheduler and observes on the ui scheduler. It then sorts the items by name and hands them to
 * the view.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.KnowledgeBaseOther
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class KnowledgeBaseOtherPresenter @Inject constructor(
    override var view: IKnowledgeBaseOtherView?,
    private val model: IKnowledgeBaseOtherModel,
    override var scheduler: SchedulerProvider?
) : IKnowledgeBaseOtherPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun clickOnBack() {
        view?.close()
    }

    override fun attachView(view: IKnowledgeBaseOtherView, created: Boolean) {
        this.view = view

    }

    override fun deattachView() {
        this.view = null
    }

    override fun chooseArticle() {
        view?.goToArticleDetail()
    }

    override fun loadKb(type: String) {
        if(view == null) {
            return
        }
        // When offline, the view gets a retry action that reruns loadKb with the same type.
        if (view != null && !view!!.isOnline()) {
            view?.showOffline {
                loadKb(type)
            }
            return
        }
        // Only "highlight" and "recent" start a request; any other type returns without touching
        // the view.
        if(type == "highlight"){
            val subscription = model.getKbHighlight()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseOther>(view!!,{
                    loadKb(type)
                }) {
                    override fun onSuccess(t: KnowledgeBaseOther) {
                        val list = t.data.toMutableList()
                        if (list.size > 1) {
                            // Case-insensitive order, e.g. "beta", "Alpha" becomes "Alpha",
                            // "beta".
                            list.sortBy { it.name.lowercase() }
                        }
                        view?.showContent()
                        view?.setKbItems(list.toMutableList())
                        // Uses the unsorted t.data, which has the same size as the list passed to
                        // setKbItems.
                        if(t.data.isEmpty()) view?.showEmptyHolder() else view?.hideEmptyHolder()
                    }
                })
            addDisposable(subscription)
        } else if(type == "recent"){
            val subscription = model.getKbRecent()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseOther>(view!!,{
                    loadKb(type)
                }) {
                    override fun onSuccess(t: KnowledgeBaseOther) {
                        val list = t.data.toMutableList()
                        if (list.size > 1) {
                            list.sortBy { it.name.lowercase() }
                        }
                        view?.showContent()
                        view?.setKbItems(list.toMutableList())
                        if(t.data.isEmpty()) view?.showEmptyHolder() else view?.hideEmptyHolder()
                    }
                })
            addDisposable(subscription)
        }
    }
}
