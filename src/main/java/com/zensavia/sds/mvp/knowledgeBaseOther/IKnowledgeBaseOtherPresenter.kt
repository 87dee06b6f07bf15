/*
 * Presenter contract for the knowledge-base screen, tied to IKnowledgeBaseOtherView through
 * DataBasePresenter.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import com.zensavia.sds.base.DataBasePresenter

interface IKnowledgeBaseOtherPresenter: DataBasePresenter<IKnowledgeBaseOtherView>{
    fun chooseArticle()
    fun loadKb(type: String)
    fun clickOnBack()
}
