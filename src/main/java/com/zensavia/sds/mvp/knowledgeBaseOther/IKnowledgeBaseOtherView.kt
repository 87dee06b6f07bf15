/*
 * View contract the presenter drives: it toggles an empty placeholder, shows a list of
 * KnowledgeBaseOtherData, opens article detail and closes the screen.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.KnowledgeBaseOtherData

interface IKnowledgeBaseOtherView : IBaseDataView{
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun setKbItems(data: List<KnowledgeBaseOtherData>)
    fun goToArticleDetail()
    fun close()
}
