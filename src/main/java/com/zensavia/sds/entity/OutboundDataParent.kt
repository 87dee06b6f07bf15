/*
 * Holds one outbound transaction header read from JSON: transaction and consignment numbers,
 * destination, assignee, transporter and package flag. Its config_items array nests
 * OutboundDataChild records, the same type that OutboundChild lists.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isCheck is mutable and has no SerializedName, so Gson matches it by field name and it
 * starts false when absent.
 */
data class OutboundDataParent(
    @SerializedName("trx_no")
    val trxNo: String? = null,
    @SerializedName("cn_no")
    val cnNo: String? = null,
    @SerializedName("transferred_by")
    val transferredBy: Int? = null,
    @SerializedName("destination_location")
    val destinationId: String? = null,
    @SerializedName("assignee_id")
    val assigneeId: String? = null,
    @SerializedName("misc")
    val misc: String? = null,
    @SerializedName("destination")
    val destination: String? = null,
    @SerializedName("assignee")
    val assignee: String? = null,
    @SerializedName("package")
    val packageStatus: Boolean? = null,
    @SerializedName("transporter")
    val transporter: String? = null,
    @SerializedName("config_items")
    val outbound_child: List<OutboundDataChild>? = null,
    @SerializedName("assignee_group_type")
    val assigneeGroupType: List<String>? = null,
    @SerializedName("ci_name")
    val ciName: String? = null,
    var isCheck: Boolean? = false
) : Serializable
