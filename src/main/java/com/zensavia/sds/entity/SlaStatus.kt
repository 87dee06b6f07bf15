/*
 * Wraps the SLA status payload found under the JSON data key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SlaStatus(
    @SerializedName("data")
    val slaStatusData: SlaStatusData
) : Serializable
