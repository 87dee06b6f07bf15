/*
 * Thin model for the article screen: each method passes the article id to the matching IRepository
 * call and returns that Observable as is, leaving threading and subscription to the presenter.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.ArticleDetail
import com.zensavia.sds.entity.ArticleDetailRespond
import io.reactivex.Observable
import javax.inject.Inject

class KnowledgeBaseArticleModel @Inject constructor(private val repository: IRepository) : IKnowledgeBaseArticleModel {
    override fun sendLikeArticle(articleId: Int): Observable<ArticleDetailRespond> {
        return repository.apiLikeArticle(articleId)
    }

    override fun sendDislikeArticle(articleId: Int): Observable<ArticleDetailRespond> {
        return repository.apiDislikeArticle(articleId)
    }

    override fun getArticleDetail(articleId: Int): Observable<ArticleDetail> {
        return repository.apiGetArticleDetail(articleId)
    }

}
