/*
 * Declares the single data call that fetches the related items for an id.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.entity.KnowledgeBaseSoRelated

import io.reactivex.Observable

interface IKnowledgeBaseSoRelatedModel {
    fun getSoRelated(articleId: Int): Observable<KnowledgeBaseSoRelated>
}
