/*
 * Gson wrapper that maps the JSON "data" array to a list of DestinationData.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Destination(
        @SerializedName("data")
        val destination: List<DestinationData>
) : Serializable
