/*
 * Holds one inbound transfer record parsed from JSON by Gson, which maps snake_case keys such as
 * "transfer_id" and "package" onto the Kotlin properties below. Every JSON-backed field is
 * nullable, so a missing key yields null rather than a parse failure. Serializable lets an
 * instance be written whole through Java serialization.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isCheck is the only mutable field and the only one without a JSON key; it starts false and can
 * be toggled after parsing, and since data-class equals and hashCode include it, toggling it
 * changes equality.
 */
data class InboundData(
    @SerializedName("transfer_id")
    val id : Int?,
    @SerializedName("trx_no")
    val trxNo: String?,
    @SerializedName("so_no")
    val soNo: String?,
    @SerializedName("ci_name")
    val ciName: String?,
    @SerializedName("ci_id")
    val ciId: Int?,
    @SerializedName("ci_sn")
    val ciSN : String?,
    @SerializedName("ci_condition")
    val ciCondition : String?,
    @SerializedName("cn_no")
    val cnNo : String?,
    @SerializedName("source_location")
    val sourceLocation : String?,
    @SerializedName("custodian_id")
    val custodianId : Int?,
    @SerializedName("destination_location")
    val destinationLocation : String?,
    @SerializedName("assignee_id")
    val assigneeId: Int?,
    @SerializedName("misc")
    val misc: String?,
    @SerializedName("organization_id")
    val organizationId: Int?,
    @SerializedName("organization_name")
    val organizationName: String?,
    @SerializedName("site_id")
    val siteId: Int?,
    @SerializedName("site_name")
    val siteName: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("destination")
    val destination: String?,
    @SerializedName("custodian")
    val custodian: String?,
    @SerializedName("assignee")
    val assignee: String?,
    @SerializedName("package")
    val packageStatus : Boolean?,
    @SerializedName("transporter")
    val transporter : String?,
    var isCheck : Boolean =false
) : Serializable
