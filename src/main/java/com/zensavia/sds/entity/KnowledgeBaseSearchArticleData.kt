/*
 * One search result that carries only an id and a name, both read as strings.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseSearchArticleData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) : Serializable
