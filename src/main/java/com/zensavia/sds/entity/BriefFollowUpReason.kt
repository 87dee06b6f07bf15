package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One follow-up reason of the organisation: its id as "value" and its label as "text".
 */
data class BriefFollowUpReason(
        @SerializedName("value") val value: String?,
        @SerializedName("text") val text: String?
) : Serializable
