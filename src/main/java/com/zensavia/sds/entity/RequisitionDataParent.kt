/*
 * Gson-mapped requisition record with number, status, quantity, ci name and child detail lines.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * reqDetailFiltered has no SerializedName, so Gson matches it by field name; being var, it can be
 * reassigned after parsing.
 */
data class RequisitionDataParent(
        @SerializedName("req_id")
        val reqId: Int?,
        @SerializedName("req_no")
        val reqNo: String?,
        @SerializedName("req_status")
        val reqStatus: String?,
        @SerializedName("qty")
        val qty: Int?,
        @SerializedName("ci_name")
        val ciName: String?,
        @SerializedName("req_details")
        val reqDetail: List<RequisitionDataChild>,

        var reqDetailFiltered: List<RequisitionDataChild>

) : Serializable
