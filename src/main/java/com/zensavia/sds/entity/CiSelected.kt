/*
 * Fields of a selected item, mapped to their JSON keys; every property defaults to null, so
 * constructing it without arguments gives an empty selection.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CiSelected(

        @SerializedName("ci_sn")
        var ciSN: String? = null,

        @SerializedName("ci_name")
        var ciName: String? = null,

        @SerializedName("ci_condition")
        var ciCondition: String? = null,

        @SerializedName("so_no")
        var soNo: String? = null

) : Serializable
