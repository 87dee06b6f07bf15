/*
 * Calls the search presenter can make on its screen: toggle the initial, empty and loading views,
 * fill the result list, open an article, or close.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.KnowledgeBaseSearchArticleData

interface IKnowledgeBaseSearchView:IBaseDataView{
    fun close()
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun setArticleItems(data: List<KnowledgeBaseSearchArticleData>)
    fun showInitialScreen()
    fun hideSmoothLoading()
    fun showSmoothLoading()
    fun goToArticleDetail()
}
