/*
 * Wraps the JSON "data" array of KnowledgeBaseOtherData entries for Gson parsing.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseOther(
    @SerializedName("data")
    val data: List<KnowledgeBaseOtherData>
) : Serializable
