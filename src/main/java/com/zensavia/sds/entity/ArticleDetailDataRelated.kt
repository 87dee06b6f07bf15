package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One related-article link inside an article, read from the JSON "id" and "name" keys.
 */
data class ArticleDetailDataRelated(
    @SerializedName("id")
    val relatedArticleId: String,
    @SerializedName("name")
    val relatedArticleName: String):Serializable
