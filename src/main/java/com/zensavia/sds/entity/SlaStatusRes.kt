/*
 * Holds the SLA counts; the hyphenated on-going key needs its annotation to map onto onGoing.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SlaStatusRes(
    @SerializedName("passed")
    val slaPass: Int,
    @SerializedName("failed")
    val slaFail: Int,
    @SerializedName("on-going")
    val onGoing: Int
) : Serializable
