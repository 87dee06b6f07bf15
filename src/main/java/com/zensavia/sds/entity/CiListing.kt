/*
 * An organization listing read from JSON; totalCi and org have no SerializedName, so Gson matches
 * them by their field names.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CiListing(
    @SerializedName("organization_id")
    val organizationId: Int,

    @SerializedName("organization_name")
    val organizationName: String?,

    @SerializedName("hierarchy")
    val hierarchy: Hierarchy,

    var totalCi: Int = 0,

    var org: BriefInventory? = null) : Serializable
