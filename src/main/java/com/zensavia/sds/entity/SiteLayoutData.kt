/*
 * Holds one layout entry, its id and layout name, parsed from JSON by Gson.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SiteLayoutData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("layout_name")
    val layoutName: String
) : Serializable
