/*
 * Gson model of one knowledge base folder, mapping its string "id" and "name" fields.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseFolderData(

        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String

) : Serializable
