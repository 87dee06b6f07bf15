/*
 * Holds one incident record as Gson parses it from JSON, with its site, assigner, attachments,
 * caller, product and timing details.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName maps a snake_case JSON key onto its camelCase property. This class has no
 * no-arg constructor, so Gson builds it without calling the Kotlin constructor. A missing key then
 * leaves non-null String fields null and Int fields 0, and the null defaults are never applied.
 * Timestamps stay raw strings. Java serialization of an instance fails if a non-null site,
 * assigner or attachment is of a non-Serializable type.
 */
data class SoIncident(@SerializedName("id") val incidentId: Int?,
                      @SerializedName("site_id") val siteId: Int?,
                      @SerializedName("organization_id") val organizationId: Int?,
                      @SerializedName("severity") val severity: Int?,
                      @SerializedName("on_site_resolution_start_time") val onSiteResolutionStartTime: String,
                      @SerializedName("severity_name") val severityName: String?,
                      @SerializedName("incident_no") val incidentNo: String,
                      @SerializedName("caller_name") val callerName: String,
                      @SerializedName("caller_phone_number") val callerPhoneNumber: String,
                      @SerializedName("status") val status: Int?,
                      @SerializedName("service_response_rating") val serviceResponseRating: Int,
                      @SerializedName("product_id") val productId: Int,
                      @SerializedName("product_type_id") val productTypeId: Int,
                      @SerializedName("product_category_id") val productCategoryId: Int,
                      @SerializedName("resolved_date") val resolvedDate: String,
                      @SerializedName("suspend_reason") val suspendReason: String,
                      @SerializedName("created_at") val createdAt: String,
                      @SerializedName("propose_resolve_reason") val proposeResolveReason: String,
                      @SerializedName("on_site_response_start_time") val onSiteResponseStartTime: String,
                      @SerializedName("site") val soSite: SoSite? = null,
                      @SerializedName("summary") val summary: String? = null,
                      @SerializedName("assigner") val assigner: SOAssigner? = null,
                      @SerializedName("attachments") val attachments: List<UploadFile>?,
                      @SerializedName("description") val description: String? = null) : Serializable
