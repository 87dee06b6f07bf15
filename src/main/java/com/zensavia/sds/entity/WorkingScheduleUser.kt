/*
 * Holds a user decoded by Gson, with every field nullable and defaulting to null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * items has no SerializedName, so Gson matches it by its field name.
 */
data class WorkingScheduleUser (
        @SerializedName("id") val userId: Int? = null,
        @SerializedName("name") val username: String? = null,
        @SerializedName("profile_pic") val userProfilePic: String? = null,
        var items: List<FEInvList>? = null
): Serializable {

}
