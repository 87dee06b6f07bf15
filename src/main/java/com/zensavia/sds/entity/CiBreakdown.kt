/*
 * Wraps the breakdown entries found under the JSON data key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CiBreakdown (

        @SerializedName("data")
        val data: List<CiBreakdownData>

) : Serializable
