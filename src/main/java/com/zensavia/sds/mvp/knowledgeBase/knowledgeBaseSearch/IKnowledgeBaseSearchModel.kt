/*
 * Contract for fetching search results: one keyword goes in, and an Observable of
 * KnowledgeBaseSearchArticle comes out.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.entity.KnowledgeBaseSearchArticle

import io.reactivex.Observable

interface IKnowledgeBaseSearchModel{
    fun getAllMatchedArticles(keyword:String): Observable<KnowledgeBaseSearchArticle>
}
