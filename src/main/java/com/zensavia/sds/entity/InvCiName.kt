/*
 * Gson model of a response carrying CI name entries under "data" plus a "total" count.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvCiName(

        @SerializedName("data")
        val ciName: List<InvCiNameData>,
        @SerializedName("total")
        val total: Int
) : Serializable
