/*
 * Presenter for the article screen that sends like, dislike and load requests through the model
 * and passes the results to the view. Each public method returns early when there is no view, and
 * hands the view an offline retry when it reports no connection. Otherwise it subscribes on the io
 * scheduler, delivers on the ui scheduler through a CallbackWrapper, and stores the subscription
 * through addDisposable.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ArticleDetail
import com.zensavia.sds.entity.ArticleDetailDataRelated
import com.zensavia.sds.entity.ArticleDetailRespond
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class KnowledgeBaseArticlePresenter @Inject constructor(override var view: IKnowledgeBaseArticleView?,
                                                        private val model: IKnowledgeBaseArticleModel,
                                                        override var scheduler: SchedulerProvider?) : IKnowledgeBaseArticlePresenter {

    /**
     * Holds every request subscription added through addDisposable.
     */
    override var compositeDisposable = CompositeDisposable()

    override fun likeArticle(articleId: Int) {
        if (view == null) return
        view?.let {
            // When offline, no request is made; showOffline gets a lambda that calls likeArticle
            // again with the same id, so the online check runs again.
            if (view?.isOnline() == false) {
                view?.showOffline { likeArticle(articleId) }
                return
            }
        }

        val tempDisposable = model.sendLikeArticle(articleId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<ArticleDetailRespond>(view!!, { likeArticle(articleId) }) {
                    override fun onSuccess(t: ArticleDetailRespond) {
                        view?.showContent()
                        view?.showLikeFeedback(t)
                    }
                })
        addDisposable(tempDisposable)
    }

    /**
     * Same pattern as likeArticle, but on success it shows the dislike feedback.
     */
    override fun dislikeArticle(articleId: Int) {
        if (view == null) return
        view?.let {
            if (view?.isOnline() == false) {
                view?.showOffline { dislikeArticle(articleId) }
                return
            }
        }

        val tempDisposable = model.sendDislikeArticle(articleId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<ArticleDetailRespond>(view!!, { dislikeArticle(articleId) }) {
                    override fun onSuccess(t: ArticleDetailRespond) {
                        view?.showContent()
                        view?.showDislikeFeedback(t)
                    }

                })

        addDisposable(tempDisposable)
    }

    override fun loadArticle(articleId: Int) {
        if (view == null) return
        view?.let {
            if (view?.isOnline() == false) {
                view?.showOffline { loadArticle(articleId) }
                return
            }
        }


        val tempDisposable = model.getArticleDetail(articleId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<ArticleDetail>(view!!, { loadArticle(articleId) }) {
                    override fun onSuccess(t: ArticleDetail) {
                        view?.showContent()

                        // Collects the relatedArticle entries of every data item in order; for
                        // example, items with 2 and 1 related articles give a list of 3, and empty
                        // data gives an empty list.
                        var listRelatedArticle = mutableListOf<ArticleDetailDataRelated>()
                        for (item in t.data) {
                            for (itemRelated in item.relatedArticle) {
                                listRelatedArticle.add(itemRelated)
                            }
                        }
                        // The related items are set before the header items, and both come from
                        // the same response.
                        view?.setItemsRelated(listRelatedArticle)
                        view?.setItemsHeader(t.data)
                    }
                })
        addDisposable(tempDisposable)
    }

}
