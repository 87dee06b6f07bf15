/*
 * Request body for returning items. Gson writes each property under its snake_case SerializedName
 * key, and because every field is nullable and defaults to null, unset fields are left out under
 * Gson's default settings. The activity fills it step by step, and Serializable lets it travel in
 * an Intent or Bundle.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.entity.CiSelected

import java.io.Serializable

data class ReturnForm(
  @SerializedName("transfer_type")
  var transferType: String? = null,
  @SerializedName("organization_id")
  var organizationId: Int? = null,
  @SerializedName("site_id")
  var siteId: Int? = null,
  @SerializedName("config_items")
  var configItems: List<CiSelected>? = null,
  @SerializedName("destination_location_id")
  var destinationLocationId: Int? = null,
  @SerializedName("assignee_id")
  var assigneeId: Int? = null,
  @SerializedName("misc")
  var misc: String? = null,
  @SerializedName("cn_no")
  var cnNo: String? = null,
  @SerializedName("transporter")
  var transporter: String? = null,
  @SerializedName("delivery_to")
  var deliverTo: String? = null,
  @SerializedName("letterhead_id")
  var letterheadId: Int? = null
): Serializable
