/*
 * Holds one level-two configuration item that Gson reads from snake_case JSON keys, with its
 * level-three children nested as a list under "nodes".
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CiL2(
    var orgId : Int = 0,
    @SerializedName("ci_config_id") val ciConfigId : Int?,
    @SerializedName("level_name") val levelName : String?,
    @SerializedName("ci_id") val ciId : Int?,
    @SerializedName("ci_name") val ciName : String?,
    @SerializedName("ci_sn") val ciSN : String?,
    @SerializedName("ci_condition") val ciCondition : String?,
    @SerializedName("ci_status") val ciStatus : String?,
    @SerializedName("nodes") val nodeL3 : List<CiL3>,
    @SerializedName("so_no") var soNo : String?
) : Serializable
