/*
 * Search presenter contract: searchForArticles runs a keyword search, and chooseArticle acts on a
 * picked article.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import com.zensavia.sds.base.DataBasePresenter

interface IKnowledgeBaseSearchPresenterPresenter:DataBasePresenter<IKnowledgeBaseSearchView>{
    fun searchForArticles(keyword:String)
    fun chooseArticle()
}
