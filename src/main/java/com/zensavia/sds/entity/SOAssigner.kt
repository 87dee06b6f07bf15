/*
 * Gson-mapped assigner summary carrying full_name and profile_pic, either of which may be null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SOAssigner(
        @SerializedName("full_name")
        val name: String?,
        @SerializedName("profile_pic")
        val profilePic: String?
        ) : Serializable {
}
