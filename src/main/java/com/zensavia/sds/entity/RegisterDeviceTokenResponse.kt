/*
 * Gson maps user_id and device_token explicitly; the other three keys must match property names.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

data class RegisterDeviceTokenResponse(
    @SerializedName("user_id")
    val userID: Long,
    @SerializedName("device_token")
    val deviceToken: String,
    val updatedAt: String,
    val createdAt: String,
    val id: Long
)
