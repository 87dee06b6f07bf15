/*
 * Unwraps the mtd_sla_status object into the pass, fail and ongoing counts.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SlaStatusData(
    @SerializedName("mtd_sla_status")
    val slaStatus: SlaStatusRes
) : Serializable
