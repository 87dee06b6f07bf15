/*
 * Response envelope; its data field holds the unreturned faulty item rows.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnreturnedFaultyItem(
        @SerializedName("data") val data: List<UnreturnedFaultyItemData>
) : Serializable
