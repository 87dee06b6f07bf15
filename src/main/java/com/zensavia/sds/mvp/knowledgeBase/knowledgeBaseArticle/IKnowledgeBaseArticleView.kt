/*
 * Screen the presenter drives; it receives the header and related-article lists and shows the
 * returned response after a like or dislike.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.ArticleDetailData
import com.zensavia.sds.entity.ArticleDetailDataRelated
import com.zensavia.sds.entity.ArticleDetailRespond

interface IKnowledgeBaseArticleView : IBaseDataView {

    fun setItemsHeader(header: List<ArticleDetailData>)
    fun setItemsRelated(list: List<ArticleDetailDataRelated>)
    fun showLikeFeedback(feedback: ArticleDetailRespond)
    fun showDislikeFeedback(feedback: ArticleDetailRespond)
}
