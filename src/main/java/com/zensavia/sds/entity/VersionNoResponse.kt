/*
 * Carries the front-end version number and name for each of four environments (prod, pilot, UAT
 * and dev), which Gson maps from JSON keys with the fe_ prefix.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field, version numbers included, is a non-null String, so a caller must parse a number
 * before comparing it numerically.
 */
data class VersionNoResponse (@SerializedName("fe_prod_version_no") val prodVersionNo: String,
                              @SerializedName("fe_prod_version_name") val prodVersionName: String,
                              @SerializedName("fe_pilot_version_no") val pilotVersionNo: String,
                              @SerializedName("fe_pilot_version_name") val pilotVersionName: String,
                              @SerializedName("fe_uat_version_no") val uatVersionNo: String,
                              @SerializedName("fe_uat_version_name") val uatVersionName: String,
                              @SerializedName("fe_dev_version_no") val devVersionNo: String,
                              @SerializedName("fe_dev_version_name") val devVersionName: String): Serializable
