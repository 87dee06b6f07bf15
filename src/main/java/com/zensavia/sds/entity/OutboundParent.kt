/*
 * Wraps a list of outbound records under the JSON key data, with a count under total.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OutboundParent(

        @SerializedName("data")
        val outboundParent : List<OutboundDataParent>,

        @SerializedName("total")
        val totalCi : Int
) : Serializable {
}
