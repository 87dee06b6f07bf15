/*
 * Serializable pair of nullable name and id for one chosen article.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle

import java.io.Serializable

data class SelectedArticle(
        var name: String? = null,
        var id:Int? = null):Serializable
