/*
 * Wraps the SoCsrData reply found under the JSON data key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SoCsr(
    @SerializedName("data")
    val data: SoCsrData
): Serializable
