/*
 * Holds the service order entries from the JSON key "data", with the key "total" read into
 * totalSO.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceOrderListing(
    @SerializedName("data") val data: List<ServiceOrderListingData>,
    @SerializedName("total") val totalSO: Int
) : Serializable
