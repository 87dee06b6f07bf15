/*
 * Thin model that returns the highlighted or recent knowledge base data straight from the
 * repository as Observables, without transforming them.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.KnowledgeBaseOther

import io.reactivex.Observable

import javax.inject.Inject

class KnowledgeBaseOtherModel
@Inject
constructor(private val repository: IRepository) : IKnowledgeBaseOtherModel {
    override fun getKbHighlight(): Observable<KnowledgeBaseOther> {
        return repository.apiGetKbHighlight()
    }

    override fun getKbRecent(): Observable<KnowledgeBaseOther> {
        return repository.apiGetKbRecent()
    }


}
