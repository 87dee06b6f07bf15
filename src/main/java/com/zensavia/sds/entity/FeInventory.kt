/*
 * Immutable serializable record that Gson fills from the keys ci_idn, ci_condition, ci_sn and
 * ci_name; only ci_idn is declared non-null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeInventory(
        @SerializedName("ci_idn") val ci_idn: String,
        @SerializedName("ci_condition") val ci_condition: String?,
        @SerializedName("ci_sn") val ci_sn: String?,
        @SerializedName("ci_name") val ci_name: String?
) : Serializable
