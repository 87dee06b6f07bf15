/*
 * One Gson-mapped entry; unlike KnowledgeBaseOtherData, date comes from the plain "date" key and
 * may be null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseSoRelatedData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("date")
    val date: String?
) : Serializable
