/*
 * Carries an organization record parsed by Gson, where each property is bound to the JSON key in
 * its annotation rather than to its Kotlin name.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SiteOrganization(
    @SerializedName("id")
    val organizationId: Int?,
    @SerializedName("fe_checkout_time")
    val feCheckOutTime: Int?,
    @SerializedName("name")
    val organizationName: String,
    @SerializedName("default_letterhead_id")
    val defaultLetterhead: Int,
    @SerializedName("inventory_subscription")
    val inventorySubscription: Int,
    @SerializedName("vendor_subscription")
    val vendorSubscription: Int,
    @SerializedName("knowledge_base_subscription")
    val knowledgeBaseSubscription: Int,
    @SerializedName("permit_to_work_subscription")
    val permitToWorkSubscription: Int
) : Serializable
