package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One article as read by Gson, with JSON keys mapped to these properties. Only authorName is
 * declared nullable. Gson fills fields by reflection, so a missing key can still leave another
 * field null at runtime.
 */
data class ArticleDetailData(
    @SerializedName("articleId")
    val articleId: String,
    @SerializedName("articleName")
    val articlename: String,
    @SerializedName("articleBody")
    val articleBody: String,
    @SerializedName("modifiedAt")
    val modifiedAt: String,
    @SerializedName("authorName")
    val authorName: String?,
    @SerializedName("authorPic")
    val authorPic: String,
    @SerializedName("relatedArticles")
    val relatedArticle: List<ArticleDetailDataRelated>):Serializable
