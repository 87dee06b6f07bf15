/*
 * Declares the actions a view forwards: loading by id, opening an article, going back.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import com.zensavia.sds.base.DataBasePresenter

interface IKnowledgeBaseSoRelatedPresenter : DataBasePresenter<IKnowledgeBaseSoRelatedView> {
    fun loadSoRelated(soId: Int)
    fun chooseArticle()
    fun clickOnBack()
}
