/*
 * Screen contract the presenter drives. It takes a data list for each level, shows or hides an
 * empty placeholder, closes, and moves to the folder, article, article detail or a type-named
 * other screen.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.KnowledgeBaseArticleData
import com.zensavia.sds.entity.KnowledgeBaseCategoryData
import com.zensavia.sds.entity.KnowledgeBaseFolderData

interface IKnowledgeBaseParentView : IBaseDataView {
    fun setCategoryItems(categoryData: List<KnowledgeBaseCategoryData>)
    fun setFolderItems(folderData: List<KnowledgeBaseFolderData>)
    fun setArticleItems(articleData: List<KnowledgeBaseArticleData>)
    fun close()
    fun goToFolder()
    fun goToArticle()
    fun goToArticleDetail()
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun goToKbOther(type: String)
}
