/*
 * Describes one site as Gson decodes it from JSON, with its organization nested as a
 * SiteOrganization, plus coordinates, address, dealer contact details and an inventory
 * subscription value, each read from its own key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the first five properties are declared nullable; the rest use non-null types. The key
 * "long" binds to a property also named long, which Kotlin accepts since long is not a keyword.
 */
data class SoSite(@SerializedName("id") val siteId:Int?,
                  @SerializedName("name") val siteName:String?,
                  @SerializedName("country_id") val countryId:Int?,
                  @SerializedName("organization_id") val organizationId:Int?,
                  @SerializedName("timezone") val siteTimezone:String?,

                  @SerializedName("organization") val organisation:SiteOrganization,
                  @SerializedName("long") val long:Double,
                  @SerializedName("lat") val lat:Double,
                  @SerializedName("address") val address:String,
                  @SerializedName("contact_name") val dealerContactName:String,
                  @SerializedName("contact_phone") val dealerContactPhone:String,
                  @SerializedName("contact_mobile_phone") val dealerContactMobileNo:String,
                  @SerializedName("primary_dealer_avatar") val dealerAvatar:String,
                  @SerializedName("on_site_resolution_start_time") val onSiteResolutionStartTime:String,
                  @SerializedName("inventory_subscription") val inventorySubscription:Int

):Serializable
