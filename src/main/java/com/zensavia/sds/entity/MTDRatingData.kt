/*
 * Reads the "mtd_service_ratings" number into the single Double mtdRating.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MTDRatingData(
    @SerializedName("mtd_service_ratings")
    val mtdRating: Double
) : Serializable
