/*
 * Maps a single JSON "data" object, not an array, onto mtdRatingData.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MTDRating(
    @SerializedName("data")
    val mtdRatingData: MTDRatingData
) : Serializable
