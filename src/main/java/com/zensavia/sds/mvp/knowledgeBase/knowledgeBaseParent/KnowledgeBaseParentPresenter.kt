/*
 * Coordinates the knowledge base screen flow from category to folder to article, loading each list
 * from the model and pushing it to an optional view. Each load method follows the same path: skip
 * if no view is attached, offer a retry when offline, then subscribe to the model on the io
 * scheduler and deliver results on the ui scheduler. Results go to a CallbackWrapper subclass
 * whose onSuccess fills the list and toggles the empty holder. Subscriptions go through
 * addDisposable. Once deattachView clears the view, later loads return at once.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.KnowledgeBaseArticle
import com.zensavia.sds.entity.KnowledgeBaseArticleData
import com.zensavia.sds.entity.KnowledgeBaseCategory
import com.zensavia.sds.entity.KnowledgeBaseFolder
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class KnowledgeBaseParentPresenter @Inject constructor(override var view: IKnowledgeBaseParentView?, private val model: IKnowledgeBaseParentModel, override var scheduler: SchedulerProvider?) : IKnowledgeBaseParentPresenter {

    override fun clickOnBack() {
        view?.close()
    }

    /**
     * Container for this presenter's active subscriptions, filled through addDisposable after each
     * load.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * After this, every view call below is a no-op through the safe calls, and each load method
     * returns at its null check.
     */
    override fun deattachView() {
        view = null
    }


    override fun chooseCategory() {
        view?.goToFolder()
    }

    override fun chooseFolder() {
        view?.goToArticle()
    }

    override fun chooseArticle() {
        view?.goToArticleDetail()
    }

    override fun loadCategory() {
        if (view == null) return
        // When offline, no request is made; the view gets a lambda that reruns the same load, so a
        // retry repeats the online check.
        if (view?.isOnline() == false) {
            view?.showOffline({
                loadCategory()
            })
            return
        }

        // Because doOnSubscribe sits below subscribeOn, showLoading and hideKeyboard run on the
        // thread that subscribes, while the request runs on io and results arrive on ui.
        val disposable = model.getCategory()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    view?.showLoading()
                    view?.hideKeyboard()
                }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseCategory>(view!!, {
                    loadCategory()
                }) {
                    override fun onSuccess(t: KnowledgeBaseCategory) {
                        view?.showContent()
                        view?.setCategoryItems(t.data)
                        // A result with no items still clears the loading state before the empty
                        // holder is shown.
                        if (t.data.isEmpty())
                            view?.showEmptyHolder()
                        else
                            view?.hideEmptyHolder()
                    }
                })
        addDisposable(disposable)
    }

    override fun loadFolder(categoryId: Int) {
        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline({
                loadFolder(categoryId)
            })
            return
        }

        val disposable = model.getFolder(categoryId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    view?.showLoading()
                    view?.hideKeyboard()
                }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseFolder>(view!!, {
                    loadFolder(categoryId)
                }) {
                    override fun onSuccess(t: KnowledgeBaseFolder) {
                        view?.showContent()
                        view?.setFolderItems(t.data)
                        if (t.data.isEmpty())
                            view?.showEmptyHolder()
                        else
                            view?.hideEmptyHolder()
                    }
                })
        addDisposable(disposable)
    }

    override fun loadArticle(folderId: Int) {

        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline({
                loadArticle(folderId)
            })
            return
        }

        val disposable = model.getArticle(folderId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    view?.showLoading()
                    view?.hideKeyboard()
                }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseArticle>(view!!, {
                    loadArticle(folderId)
                }) {
                    override fun onSuccess(t: KnowledgeBaseArticle) {
                        // Copies the items so they can be sorted case-insensitively, for example
                        // "banana", "Apple" becomes "Apple", "banana". The empty check still reads
                        // t.data, which has the same size as the copy.
                        var data: ArrayList<KnowledgeBaseArticleData> = ArrayList()
                        for (item in t.data) {
                            data.add(item)
                        }
                        data.sortBy { it.name.lowercase() }
                        view?.showContent()
                        view?.setArticleItems(data.toMutableList())
                        if (t.data.isEmpty())
                            view?.showEmptyHolder()
                        else
                            view?.hideEmptyHolder()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Both shortcuts reuse one view method and differ only by the fixed key "highlight" or
     * "recent".
     */
    override fun getKbHighlight() {
        view?.goToKbOther("highlight")
    }

    override fun getKbRecent() {
        view?.goToKbOther("recent")
    }

    /**
     * The created flag is ignored, so reattaching only replaces the view reference.
     */
    override fun attachView(view: IKnowledgeBaseParentView, created: Boolean) {
        this.view = view
    }


}
