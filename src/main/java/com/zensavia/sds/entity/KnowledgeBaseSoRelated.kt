/*
 * Wraps the JSON "data" array of KnowledgeBaseSoRelatedData entries for Gson parsing.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KnowledgeBaseSoRelated(
    @SerializedName("data")
    val data: List<KnowledgeBaseSoRelatedData>
) : Serializable
