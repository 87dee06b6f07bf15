/*
 * Wraps the "data" array of a JSON response as a list of OutboundDataChild records.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OutboundChild(
    @SerializedName("data")
    val outboundChild: List<OutboundDataChild>
) : Serializable
