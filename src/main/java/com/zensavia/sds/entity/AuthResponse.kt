/*
 * Holds a token reply parsed by Gson from snake_case JSON keys; only message is declared nullable,
 * and the class implements Serializable.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthResponse(
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val expiresIn: Int,
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("message") val message: String?
)  : Serializable
