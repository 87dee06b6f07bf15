/*
 * Carries a list of past service orders under data, along with a message; either may be null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PastServiceOrder(

        @SerializedName("data")
        val data : List<PastServiceOrderData>?,

        @SerializedName("message")
        val message : String?
) : Serializable {
}
