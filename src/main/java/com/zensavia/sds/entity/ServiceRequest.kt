/*
 * Holds one service request that Gson decodes from JSON, with each property taken from the key
 * named in its SerializedName annotation. The times and dates arrive as raw strings and are not
 * parsed here, and the nested site object is decoded as a Site.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * site is the only property declared nullable. For Serializable to work, Site must itself be
 * serializable whenever site is set, or Java serialization fails at runtime. Gson may still leave
 * any String property null if its key is absent.
 */
data class ServiceRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("sr_no")
    val srNo: String,

    @SerializedName("organization_id")
    val organizationId: Int,
    @SerializedName("sr_type")
    val srType: String,
    @SerializedName("department_id")
    val departmentId: Int,
    @SerializedName("requester_name")
    val requesterName: String,
    @SerializedName("requester_contact")
    val requesterContact: String,
    @SerializedName("requester_email")
    val requesterEmail: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("on_site_resolution_end_time")
    val onSiteResolutionEndTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("assignee_id")
    val assigneeId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("sla_status")
    val slaStatus: String,
    @SerializedName("resolved_date")
    val resolvedDate: String,
    @SerializedName("action_taken")
    val actionTaken: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("site")
    val site: Site?,
    @SerializedName("severity_name")
    val severityName: String,
    @SerializedName("severity_value")
    val severityValue: String
) :
    Serializable
