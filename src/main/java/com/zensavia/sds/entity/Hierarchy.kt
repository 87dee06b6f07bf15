/*
 * One configuration-hierarchy node that Gson reads from snake_case keys, with its child nodes held
 * as CiL2 entries under the nodes key; every property defaults to null, so it can be built with no
 * arguments.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * orgId, isCheck and soNoStr have no SerializedName, so Gson matches them by their own names; all
 * properties stay mutable and nullable.
 */
data class Hierarchy(
    @SerializedName("ci_config_id") var ciConfigId: Int? = null,
    @SerializedName("level_name") var levelName: String? = null,
    @SerializedName("ci_id") var ciId: Int? = null,
    @SerializedName("ci_name") var ciName: String? = null,
    @SerializedName("ci_sn") var ciSN: String? = null,
    @SerializedName("ci_condition") var ciCondition: String? = null,
    @SerializedName("ci_status") var ciStatus: String? = null,
    @SerializedName("nodes") var nodeL2: List<CiL2>? = null,
    @SerializedName("so_no") var soNo: String? = null,
    var orgId: Int? = null,
    var isCheck: Boolean? = null,
    var soNoStr: String? = null
) : Serializable
