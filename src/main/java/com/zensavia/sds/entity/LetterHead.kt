/*
 * Maps the JSON "data" array onto the letterHead list of LetterHeadData.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LetterHead(
    @SerializedName("data")
    val letterHead: List<LetterHeadData>
) : Serializable
