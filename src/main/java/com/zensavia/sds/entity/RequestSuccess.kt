/*
 * Holds a request's success flag and its message, read from the success and message keys.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestSuccess(
        @SerializedName("success") val success : Boolean,
        @SerializedName("message") val message: String) : Serializable
