/*
 * Holds one release ticket decoded by Gson from JSON and marked Serializable. Every field except
 * the nested site is nullable.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * "planned_end_time" fills plannedEndDate and "rel_no" fills releaseNo. Priority and end time stay
 * raw strings.
 */
data class SoReleaseTicket(
    @SerializedName("id") val id: Int?,
    @SerializedName("organization_id") val organizationId: Int?,
    @SerializedName("priority_text") val priorityText: String?,
    @SerializedName("planned_end_time") val plannedEndDate: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("rel_no") val releaseNo: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("site") val soSite: SoSite
): Serializable
