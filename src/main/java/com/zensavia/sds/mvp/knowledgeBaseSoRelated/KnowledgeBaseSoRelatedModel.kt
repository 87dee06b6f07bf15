/*
 * Thin data layer that forwards the id to the repository and returns its Observable unchanged,
 * leaving subscription, threading and error handling to the subscriber.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.KnowledgeBaseSoRelated

import io.reactivex.Observable

import javax.inject.Inject

class KnowledgeBaseSoRelatedModel @Inject constructor(private val repository: IRepository) : IKnowledgeBaseSoRelatedModel {

    override fun getSoRelated(articleId: Int): Observable<KnowledgeBaseSoRelated> {
        return repository.apiGetSoRelated(articleId)
    }

}
