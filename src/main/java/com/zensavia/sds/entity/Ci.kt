/*
 * Pairs CI listings read from the data key with the count read from the total key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ci(

        @SerializedName("data")
        val ciListing: MutableList<CiListing>,

        @SerializedName("total")
        val totalCi: Int

) : Serializable
