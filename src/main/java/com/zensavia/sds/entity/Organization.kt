/*
 * Holds one organization record that Gson reads from JSON; the JSON key "text" fills name and the
 * key "name" fills orgName.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Organization(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val name: String,
    @SerializedName("name")
    val orgName: String,
    @SerializedName("inventory_subscription")
    val orgInvSubs: Int
) : Serializable
