/*
 * Holds one problem ticket decoded by Gson from JSON and marked Serializable. Every field except
 * the nested site is nullable, so any absent or null key just yields null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Kotlin names differ from the JSON keys: "id" fills problemTicketId, "problem_no" fills ptNo and
 * "requester_email" fills requesterContact. Dates stay raw strings and status stays an unconverted
 * Int.
 */
data class SoProblemTicket(
        @SerializedName("id") val problemTicketId: Int?,
        @SerializedName("organization_id") val organizationId: Int?,
        @SerializedName("impact") val impact: String?,
        @SerializedName("urgency") val urgency:String?,
        @SerializedName("target_date") val ptTargetDate: String?,
        @SerializedName("problem_no") val ptNo: String?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("resolve_at") val resolveAt: String?,
        @SerializedName("requester_name") val requesterName: String?,
        @SerializedName("requester_email") val requesterContact: String?,
        @SerializedName("site") val soSite: SoSite
): Serializable
