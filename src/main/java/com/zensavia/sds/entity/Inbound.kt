/*
 * Serializable wrapper holding a list of InboundData from the data key and the count from the
 * total key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Inbound(
        @SerializedName("data") val inboundData: List<InboundData>,
        @SerializedName("total") val totalCi: Int
) : Serializable
