package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

/**
 * The logout answer; only its arrival is read.
 */
data class LogoutResponse(
        @SerializedName("message") val message: String?
)
