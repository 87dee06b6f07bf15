/*
 * Gson model wrapping the knowledge base category list from the "data" field.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseCategory(

        @SerializedName("data")
        val data: List<KnowledgeBaseCategoryData>

) : Serializable
