/*
 * Request body for saving an outbound edit; Gson writes each property under its snake_case name,
 * and Serializable lets the form go into an Intent or Bundle.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable with a null default, so the form can be filled step by step; fields left
 * null are omitted by Gson's default settings.
 */
data class OutboundEditForm(
        @SerializedName("operation")
        var operation: String? = null,
        @SerializedName("trx_no")
        var trxNo: String? = null,
        @SerializedName("cn_no")
        var cnNo: String? = null,
        @SerializedName("transporter")
        var transporter: String? = null,
        @SerializedName("destination_location_id")
        var destinationId: Int? = null,
        @SerializedName("assignee_id")
        var assigneeId: String? = null,
        @SerializedName("misc")
        var misc: String? = null
): Serializable
