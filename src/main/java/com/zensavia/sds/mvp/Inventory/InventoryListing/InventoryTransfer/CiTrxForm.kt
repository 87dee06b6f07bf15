/*
 * Holds the request body for transferring configuration items. Each property carries a Gson
 * @SerializedName, so it is written under the snake_case key shown; remark goes out as misc and
 * deliverTo as delivery_to. Every field is nullable and defaults to null, so the transfer screen
 * can create the form empty and fill it step by step before submitting it.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.entity.CiSelected

import java.io.Serializable

data class CiTrxForm(@SerializedName("transfer_type") var transferType: String? = null,
                     @SerializedName("organization_id") var organizationId: Int? = null,
                     @SerializedName("site_id") var siteId: Int? = null,
                     @SerializedName("config_items") var configItems: List<CiSelected>? = null,
                     @SerializedName("destination_location_id") var destinationLocationId: Int? = null,
                     @SerializedName("assignee_id") var assigneeId: Int? = null,
                     @SerializedName("misc") var remark: String? = null,
                     @SerializedName("cn_no") var cnNo: String? = null,
                     @SerializedName("transporter") var transporter: String? = null,
                     @SerializedName("delivery_to") var deliverTo: String? = null,
                     @SerializedName("letterhead_id") var letterheadId: Int? = null,
                     @SerializedName("so_no") var soNo: String? = null) : Serializable
