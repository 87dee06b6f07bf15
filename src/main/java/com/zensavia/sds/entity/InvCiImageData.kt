/*
 * Carries the ci_name and image_url values, both nullable, so an absent or null key fits the type.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvCiImageData(
        @SerializedName("ci_name") val ciName: String?,
        @SerializedName("image_url") val imageUrl: String?
) : Serializable
