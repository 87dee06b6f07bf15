/*
 * Declares the callbacks a presenter uses to fill the list, toggle the empty message, navigate,
 * and close the screen.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.KnowledgeBaseSoRelatedData

interface IKnowledgeBaseSoRelatedView : IBaseDataView {
    fun close()
    fun setSoRelatedItems(data: List<KnowledgeBaseSoRelatedData>)
    fun goToArticleDetail()
    fun showEmptyHolder()
    fun hideEmptyHolder()
}
