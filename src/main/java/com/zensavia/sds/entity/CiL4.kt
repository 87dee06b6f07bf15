/*
 * Holds one leaf configuration item: the same JSON keys as the upper levels, but with no "nodes"
 * list below it.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most properties default to null, so code can build an instance by passing only ciStatus and
 * soNo.
 */
data class CiL4(
    var orgId : Int = 0,
    @SerializedName("ci_config_id") val ciConfigId : Int? = null,
    @SerializedName("level_name") val levelName : String? = null,
    @SerializedName("ci_id") val ciId : Int? = null,
    @SerializedName("ci_name") val ciName : String?= null,
    @SerializedName("ci_sn") val ciSN : String?= null,
    @SerializedName("ci_condition") val ciCondition : String? = null,
    @SerializedName("ci_status") val ciStatus : String?,
    @SerializedName("so_no") var soNo : String?) : Serializable
