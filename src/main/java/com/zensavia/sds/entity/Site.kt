/*
 * Holds one site record as parsed from JSON by Gson, with each property bound to its snake_case
 * key through @SerializedName, and carries the site's nested Organization. Being Serializable, a
 * Site can be passed whole through Java serialization, for example between screens.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Site(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("trading_name")
    val tradingName: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("tier")
    val tier: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("system")
    val system: String,

    @SerializedName("business_operational")
    val businessOperational: String,

    @SerializedName(value = "remarksTv", alternate = ["remarks"])
    val remarks: String,

    @SerializedName("contract_name")
    val contractName: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("distance")
    val distance: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("postal_code")
    val postalCode: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("country_id")
    val countryId: Int,

    @SerializedName("city")
    val city: String,

    @SerializedName("contact_name")
    val contactName: String,

    @SerializedName("contact_phone")
    val contactPhone: String,

    @SerializedName("contact_mobile_phone")
    val contactMobilePhone: String,

    @SerializedName("contact_email")
    val contactEmail: String,

    @SerializedName("contact_fax")
    val contactFax: String,

    @SerializedName("supervisor_name")
    val supervisorName: String,

    @SerializedName("supervisor_phone")
    val supervisorPhone: String,

    @SerializedName("contact_remarks")
    val contactRemarks: String,

    @SerializedName("roid")
    val roid: String,

    @SerializedName("ip_address")
    val ipAddress: String,

    @SerializedName("software_version")
    val softwareVersion: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("long")
    val long: Double?,

    @SerializedName("lat")
    val lat: Double?,

    @SerializedName("timezone")
    val timezone: String,

    @SerializedName("organization_id")
    val organizationId: Int,

    @SerializedName("inventory_subscription")
    val inventorySubscription: Int,

    @SerializedName("primary_dealer_avatar")
    val primaryDealerAvatar: String,

    @SerializedName("primary_dealer_name")
    val primaryDealerName: String,

    @SerializedName("primary_dealer_mobile_no")
    val primaryDealerPhone: String,

    @SerializedName("organization")
    val organisation: Organization
) : Serializable
