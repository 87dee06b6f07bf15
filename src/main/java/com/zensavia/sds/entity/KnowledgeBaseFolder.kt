/*
 * Gson model wrapping the knowledge base folder list from the "data" field.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseFolder(

        @SerializedName("data")
        val data: List<KnowledgeBaseFolderData>

) : Serializable
