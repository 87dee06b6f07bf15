package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.entity.ArticleDetail
import com.zensavia.sds.entity.ArticleDetailRespond

import io.reactivex.Observable

interface IKnowledgeBaseArticleModel {
    fun getapi(articleId: Int): Observable<ArticleDetail>
    /**
     * Like and dislike both answer with ArticleDetailRespond, keyed by article id.
     */
    fun sendlikearticle(articleId: Int): Observable<ArticleDetailRespond>
    fun senddislikearticle(articleId: Int): Observable<ArticleDetailRespond>
}
