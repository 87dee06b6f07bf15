/*
 * Data contract for the three knowledge base levels, each returned as an RxJava Observable.
 * Categories need no input, folders need a category id, and articles need a folder id.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.entity.KnowledgeBaseArticle
import com.zensavia.sds.entity.KnowledgeBaseCategory
import com.zensavia.sds.entity.KnowledgeBaseFolder
import io.reactivex.Observable

interface IKnowledgeBaseParentModel {
    fun getCategory(): Observable<KnowledgeBaseCategory>
    fun getFolder(categoryId: Int): Observable<KnowledgeBaseFolder>
    fun getArticle(folderId: Int): Observable<KnowledgeBaseArticle>
}
