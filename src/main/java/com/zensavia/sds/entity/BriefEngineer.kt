/*
 * Maps an engineer entry from JSON, where the key text fills name and id is an Int.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BriefEngineer(
        @SerializedName("id") val id: Int,
        @SerializedName("text") val name: String,
        @SerializedName("profile_pic") val profile_pic: String
)  : Serializable
