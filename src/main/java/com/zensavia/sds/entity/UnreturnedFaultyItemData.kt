/*
 * Carries one faulty item record decoded by Gson from snake_case JSON keys.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so keys missing from the JSON come out as null.
 */
data class UnreturnedFaultyItemData(
        @SerializedName("ci_name") val ciName: String?,
        @SerializedName("ci_sn") val ciSn: String?,
        @SerializedName("ci_condition") val ciCondition: String?,
        @SerializedName("ci_update_date") val ciUpdateDate: String?
) : Serializable
