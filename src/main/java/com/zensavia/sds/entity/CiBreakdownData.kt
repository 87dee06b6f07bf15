/*
 * Holds one CI record parsed from JSON, with each mapped field tied to its snake_case key. Every
 * field is nullable and mutable, so absent keys stay null and callers can edit the object in
 * place.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson builds through
 * it, leaving isCheck true when the JSON omits that key.
 */
data class CiBreakdownData(
    @SerializedName(value = "id")
    var id : Int? = null,

    @SerializedName(value = "ci_sn")
    var ciSN : String? = null,

    @SerializedName(value = "ci_name")
    var ciName : String? = null,

    @SerializedName(value = "ci_level")
    var ciLevel : String? = null,

    @SerializedName(value = "parent_id")
    var parentId : Int? = null,

    @SerializedName(value = "org_id")
    var orgId : Int? = null,

    @SerializedName(value = "level")
    var level : Int? = null,

    @SerializedName(value = "ci_idn")
    var ciIdn : String? = null,

    @SerializedName(value = "ci_config_id")
    var ciConfigId : Int? = null,

    @SerializedName(value = "ci_state")
    var ciState : Int? = null,

    @SerializedName(value = "ci_combo_id")
    var ciComboId : Int? = null,

    @SerializedName(value = "ci_condition")
    var ciCondition : String? = null,

    @SerializedName(value = "part_no")
    var partNo : String? = null,

    @SerializedName(value = "org_name")
    var orgName : String? = null,

    @SerializedName(value = "ci_id")
    var ciId : Int? = null,

    var isCheck: Boolean ?= true

): Serializable
