/*
 * Presenter contract bound to IKnowledgeBaseParentView. The load calls fetch one level, with
 * folders and articles chosen by parent id, and the other calls take no arguments.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import com.zensavia.sds.base.DataBasePresenter

interface IKnowledgeBaseParentPresenter : DataBasePresenter<IKnowledgeBaseParentView> {
    fun loadCategory()
    fun loadFolder(categoryId: Int)
    fun loadArticle(folderId: Int)
    fun clickOnBack()
    fun chooseCategory()
    fun chooseFolder()
    fun chooseArticle()
    fun getKbRecent()
    fun getKbHighlight()
}
