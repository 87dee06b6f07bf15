/*
 * Presenter for the article view that loads an article and sends a like or dislike by id.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import com.zensavia.sds.base.DataBasePresenter

interface IKnowledgeBaseArticlePresenter :
    DataBasePresenter<IKnowledgeBaseArticleView> {
    fun loadArticle(articleId: Int)
    fun likeArticle(articleId: Int)
    fun dislikeArticle(articleId: Int)
}
