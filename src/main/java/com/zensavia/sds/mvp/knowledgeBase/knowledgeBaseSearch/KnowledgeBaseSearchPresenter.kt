/*
 * Runs knowledge base searches for a view: each keyword becomes at most one request to the model,
 * made on the io scheduler and delivered on ui, whose result shows either the article list or the
 * empty placeholder. Offline and failed searches get a callback that repeats the same search with
 * the same keyword.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.KnowledgeBaseSearchArticle
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class KnowledgeBaseSearchPresenter @Inject constructor(override var view: IKnowledgeBaseSearchView?,
                                                       private val model: IKnowledgeBaseSearchModel,
                                                       override var scheduler: SchedulerProvider?):
    IKnowledgeBaseSearchPresenterPresenter {
    override  var compositeDisposable: CompositeDisposable  = CompositeDisposable()
    override fun attachView(view: IKnowledgeBaseSearchView, created: Boolean) {
        super.attachView(view, created)
        // The initial screen is shown only when created is true; any other attach leaves the view
        // as it is.
        if (created){
            view.showInitialScreen()
        }
    }

    override fun chooseArticle() {
        view?.goToArticleDetail()
    }
    override fun searchForArticles(keyword: String) {
        if (view == null) {
            return;
        }

        // Clears every disposable held here, so an earlier subscription kept there stops
        // delivering; this happens even when the keyword is then rejected as too short.
        compositeDisposable.clear()

        // A keyword of one character or less (trimmed) sends no request and returns to the
        // initial screen.
        if (keyword.trim().length <= 1) {
            view?.hideSmoothLoading()
            view?.showInitialScreen()
            return
        }

        if (view?.isOnline()==false){
            // The lambda reruns the whole search, online check included, with the same keyword.
            view?.showOffline{
                searchForArticles(keyword)
            }
            return
        }


        val subscription = model.getAllMatchedArticles(keyword)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    // Placed below subscribeOn, so it runs on the thread that subscribes, not on
                    // the io scheduler.
                    view?.showSmoothLoading()
                }
                .subscribeWith(object : CallbackWrapper<KnowledgeBaseSearchArticle>(view!!, {
                    searchForArticles(keyword)
                }){
                    override fun onSuccess(t: KnowledgeBaseSearchArticle) {
                        view?.hideSmoothLoading()
                        view?.setArticleItems(t.data)
                        if (t.data.isEmpty()){
                            view?.showEmptyHolder()
                        }else{
                            view?.hideEmptyHolder()
                        }
                    }

                    // Hides the loader first, then lets CallbackWrapper handle the error.
                    override fun onError(e: Throwable) {
                        view?.hideSmoothLoading()
                        super.onError(e)
                    }

                })
        addDisposable(subscription)
    }
}
