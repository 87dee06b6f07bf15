package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response whose JSON "data" field is a single string, exposed as message.
 */
data class ArticleDetailRespond(
    @SerializedName("data")
    val message: String
): Serializable
