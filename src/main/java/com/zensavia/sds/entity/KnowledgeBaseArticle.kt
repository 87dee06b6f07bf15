/*
 * Gson model wrapping the knowledge base article list from the "data" field.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseArticle(

        @SerializedName("data")
        val data: List<KnowledgeBaseArticleData>

) : Serializable
