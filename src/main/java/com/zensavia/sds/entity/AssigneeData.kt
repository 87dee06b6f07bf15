package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One assignable user read from snake_case JSON keys. Only userId and fullName are non-nullable,
 * so the role and support-location fields may be absent. toString returns just fullName, so any
 * widget that renders items with toString, such as an ArrayAdapter, shows the person's name.
 */
data class AssigneeData(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("user_status")
    val userStatus: String?,
    @SerializedName("role_id")
    val roleId: Int?,
    @SerializedName("role_name")
    val roleName: String?,
    @SerializedName("support_location_id")
    val supportId: Int?,
    @SerializedName("support_location_name")
    val locationName: String?,
    @SerializedName("support_location_value")
    val locationValue: String?): Serializable{
    override fun toString(): String = fullName
}
