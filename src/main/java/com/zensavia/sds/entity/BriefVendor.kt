/*
 * Maps a vendor entry from the JSON keys value, text and profile_pic; unlike BriefEngineer, its
 * identifier is a String.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BriefVendor(
        @SerializedName("value") val value: String,
        @SerializedName("text") val text: String,
        @SerializedName("profile_pic") val profile_pic: String
)  : Serializable
