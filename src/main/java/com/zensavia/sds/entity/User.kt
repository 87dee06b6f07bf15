/*
 * Holds one user record that Gson fills from JSON, each property bound to the key named in its
 * SerializedName annotation; Serializable lets the whole object go through Java serialization.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The remarks property reads the key remarksTv; by type, only dateJoined, dateOfBirth and remarks
 * may be null.
 */
data class User(@SerializedName("id") val id: Int,
                @SerializedName("full_name") val fullName: String,
                @SerializedName("email") val email: String,
                @SerializedName("handphone_no") val handphoneNo: String,
                @SerializedName("status") val status: Int,
                @SerializedName("date_joined") val dateJoined: String?,
                @SerializedName("date_of_birth") val dateOfBirth: String?,
                @SerializedName("remarksTv") val remarks: String?,
                @SerializedName("created_at") val createdAt: String,
                @SerializedName("updated_at") val updatedAt: String
): Serializable
