/*
 * Holds one configuration item in an outbound transaction, with its organization, serial number,
 * condition and transaction type, as Gson reads it from JSON.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON stays null.
 */
data class OutboundDataChild(
    @SerializedName("organization_id")
    val orgId: Int? = null,
    @SerializedName("organization_name")
    val orgName: String? = null,
    @SerializedName("so_no")
    val soNo: String? = null,
    @SerializedName("ci_id")
    val ciId: Int? = null,
    @SerializedName("ci_name")
    val ciName: String? = null,
    @SerializedName("ci_sn")
    val ciSN: String? = null,
    @SerializedName("ci_condition")
    val ciCondition: String? = null,
    @SerializedName("trx_type")
    val trxType: String? = null
) : Serializable
