/*
 * Wraps a reply's success flag and message; success is nullable and defaults to null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicResponse(
        @SerializedName("success") val success: Boolean? = null,
        @SerializedName("message") val message: String
)  : Serializable
