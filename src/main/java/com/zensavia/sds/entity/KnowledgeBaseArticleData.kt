/*
 * Gson model of one knowledge base article: string id, name and published date.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseArticleData(

        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("published_date")
        val date: String?

) : Serializable
