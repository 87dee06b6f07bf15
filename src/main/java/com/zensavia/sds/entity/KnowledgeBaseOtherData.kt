/*
 * One Gson-mapped entry; its date property reads the JSON key "published_date" and may be null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseOtherData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("published_date")
    val date: String?
) : Serializable
