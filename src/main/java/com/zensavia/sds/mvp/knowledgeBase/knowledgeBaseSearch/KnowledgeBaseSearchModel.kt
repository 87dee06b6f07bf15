/*
 * Passes the keyword unchanged to the repository's apiGetSearchArticle and returns its Observable
 * as is; threading and subscription are left to the caller.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.KnowledgeBaseSearchArticle

import io.reactivex.Observable

import javax.inject.Inject

class KnowledgeBaseSearchModel @Inject constructor(private val repository: IRepository) : IKnowledgeBaseSearchModel {

    override fun getAllMatchedArticles(keyword: String): Observable<KnowledgeBaseSearchArticle>{
        return repository.apiGetSearchArticle(keyword)
    }
}
