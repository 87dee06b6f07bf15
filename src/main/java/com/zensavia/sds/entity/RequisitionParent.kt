/*
 * Gson wrapper for a requisition list response: the "data" array becomes requisitionParent and
 * "total" becomes totalCi.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequisitionParent(
        @SerializedName("data")
        val requisitionParent: List<RequisitionDataParent>,
        @SerializedName("total")
        val totalCi: Int
) : Serializable
