/*
 * Declares the data source for the screen: two calls, each emitting KnowledgeBaseOther results as
 * an RxJava Observable.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.entity.KnowledgeBaseOther

import io.reactivex.Observable

interface IKnowledgeBaseOtherModel{
    fun getKbHighlight(): Observable<KnowledgeBaseOther>
    fun getKbRecent(): Observable<KnowledgeBaseOther>
}
