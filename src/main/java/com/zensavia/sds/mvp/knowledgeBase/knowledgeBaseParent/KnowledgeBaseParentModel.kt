/*
 * Implements the data contract by forwarding each request unchanged to the injected repository and
 * returning the repository's Observable.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.KnowledgeBaseArticle
import com.zensavia.sds.entity.KnowledgeBaseCategory
import com.zensavia.sds.entity.KnowledgeBaseFolder
import io.reactivex.Observable
import javax.inject.Inject

class KnowledgeBaseParentModel @Inject constructor(private val repository: IRepository): IKnowledgeBaseParentModel {
    override fun getCategory(): Observable<KnowledgeBaseCategory> = repository.apiGetCategory()

    override fun getFolder(categoryId: Int): Observable<KnowledgeBaseFolder> = repository.apiGetFolder(categoryId)

    override fun getArticle(folderId: Int): Observable<KnowledgeBaseArticle> = repository.apiGetArticle(folderId)
}
