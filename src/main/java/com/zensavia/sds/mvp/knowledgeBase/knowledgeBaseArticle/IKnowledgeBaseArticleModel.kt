/*
 * Data source for an article screen: fetches an article's detail and sends like or dislike votes
 * by id, each as an RxJava Observable.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.entity.ArticleDetail
import com.zensavia.sds.entity.ArticleDetailRespond

import io.reactivex.Observable

interface IKnowledgeBaseArticleModel {
    fun getArticleDetail(articleId: Int): Observable<ArticleDetail>
    fun sendLikeArticle(articleId: Int): Observable<ArticleDetailRespond>
    fun sendDislikeArticle(articleId: Int): Observable<ArticleDetailRespond>
}
