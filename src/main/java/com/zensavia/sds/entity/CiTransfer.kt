/*
 * Wraps the list of transfer records under the JSON key data.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

data class CiTransfer (
    @SerializedName("data")
    val data: List<CiTransferData>
)
