/*
 * Holds one incident record decoded by Gson from JSON, each property bound to its snake_case key
 * through @SerializedName, so properties can be renamed without changing the wire format.
 * Implementing Serializable lets a whole record, including its nested Site, be written with Java
 * serialization.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the last six properties are declared nullable, so a null site, start time or severityName
 * fits them without a type change. Severity and status stay raw integers beside the optional
 * severityName text. Timestamps such as createdAt are kept as unparsed strings.
 */
data class Incident(
        @SerializedName("id") val id: Int,
        @SerializedName("incident_no") val incidentNo: String,
        @SerializedName("severity") val severity: Int,
        @SerializedName("site_id") val siteId: Int,
        @SerializedName("organization_id") val organizationId: Int,
        @SerializedName("description") val description: String,
        @SerializedName("caller_name") val callerName: String,
        @SerializedName("caller_phone_number") val callerPhoneNumber: String,
        @SerializedName("service_type") val serviceType: String,
        @SerializedName("status") val status: Int,
        @SerializedName("customer_ref_number") val customerRefNumber: String,
        @SerializedName("action_taken") val actionTaken: String,
        @SerializedName("remarks") val remarks: String,
        @SerializedName("support_type") val supportType: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("site") val site: Site?,
        @SerializedName("on_site_resolution_start_time") val onSiteResolutionStartTime: String?,
        @SerializedName("on_site_response_start_time") val onSiteResponseStartTime: String?,
        @SerializedName("hd_resolution_start_time") val hdResolutionStartTime: String?,
        @SerializedName("hd_response_start_time") val hdResponseStartTime: String?,
        @SerializedName("severity_name") val severityName: String?
) : Serializable
