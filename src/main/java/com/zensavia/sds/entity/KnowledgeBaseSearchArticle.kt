/*
 * Wraps the JSON "data" array of KnowledgeBaseSearchArticleData results for Gson parsing.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseSearchArticle(
    @SerializedName("data")
    val data: List<KnowledgeBaseSearchArticleData>
) : Serializable
