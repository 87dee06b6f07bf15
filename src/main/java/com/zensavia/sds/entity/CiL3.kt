/*
 * Holds one level-three configuration item with the same JSON keys as level two, with its
 * level-four children nested under "nodes".
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable applies to the whole subtree only because CiL4, held in nodeL4, also implements
 * Serializable.
 */
data class CiL3(
    var orgId : Int = 0,
    @SerializedName("ci_config_id") val ciConfigId : Int?,
    @SerializedName("level_name") val levelName : String?,
    @SerializedName("ci_id") val ciId : Int?,
    @SerializedName("ci_name") val ciName : String?,
    @SerializedName("ci_sn") val ciSN : String?,
    @SerializedName("ci_condition") val ciCondition : String?,
    @SerializedName("ci_status") val ciStatus : String?,
    @SerializedName("nodes") val nodeL4 : List<CiL4>,
    @SerializedName("so_no") var soNo : String?
) : Serializable
