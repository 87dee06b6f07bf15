package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson wrapper whose JSON "data" array becomes the list of article details.
 */
data class ArticleDetail(
    @SerializedName("data")
    val data: List<ArticleDetailData>): Serializable
