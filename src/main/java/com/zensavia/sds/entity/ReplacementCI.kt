/*
 * Pairs a CI serial number and name, read from ci_sn and ci_name; both nullable.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReplacementCI(
        @SerializedName("ci_sn") val ciSN : String?,
        @SerializedName("ci_name") val ciName : String?) : Serializable
