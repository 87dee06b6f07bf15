package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

/**
 * The forgot-password answer; only its arrival is read.
 */
data class ResetPasswordResponse(
        @SerializedName("message") val message: String?
)
