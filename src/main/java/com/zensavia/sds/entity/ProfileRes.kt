/*
 * Holds a user profile that Gson maps from snake_case JSON keys, with nested Country and Role
 * objects, and is Serializable so the whole profile can be serialized as one value.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only country, signature, feStatus and passwordPolicyApplied are nullable; the false default
 * holds for Kotlin callers, but Gson can skip defaults, leaving null.
 */
data class ProfileRes(
    @SerializedName("id")
    val id: Int,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("handphone_no")
    val handphone: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("date_joined")
    val dateJoined: String,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("district")
    val district: String,
    @SerializedName("profile_pic")
    val profilePic: String,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("role")
    val role: Role,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("d_language")
    val defaultlanguage: String,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("fe_status")
    val feStatus: String?,
    @SerializedName("require_app_change_password")
    val passwordPolicyApplied: Boolean? = false
) : Serializable
