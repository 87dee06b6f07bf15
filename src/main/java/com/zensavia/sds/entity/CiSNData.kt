package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * inventoryItemSn reads key inv_item and siteItemSn reads site_item, so property names differ
 * from the JSON keys.
 */
data class CiSNData(
    @SerializedName(value = "inv_item")
    var inventoryItemSn: String? = "",
    @SerializedName(value = "site_item")
    var siteItemSn: String? = "",
    @SerializedName("layout_id")
    var layoutId: Int = 0
) : Serializable
