/*
 * Wraps the list of FEInventoryData found under the JSON key "data".
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FEInventoryNew (
    @SerializedName("data")
    val data: List<FEInventoryData>
) : Serializable
