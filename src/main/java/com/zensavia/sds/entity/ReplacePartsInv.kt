/*
 * Holds a site item and an inventory item with their ids, plus layout, name and label fields,
 * filled from JSON keys through Gson and Java-serializable.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON stay null and a no-argument
 * constructor exists; labelId is read from the layout_ci_id key.
 */
data class ReplacePartsInv(
        // Old item
        @SerializedName("site_item")
        var siteItem: String? = null,
        @SerializedName("site_item_ci_id")
        var siteItemId: Int? = null,
        // Inventory item
        @SerializedName("inv_item")
        var invItem: String? = null,
        @SerializedName("inv_item_ci_id")
        var invItemId: Int? = null,
        @SerializedName("layout_id")
        var layoutId: Int? = null,
        @SerializedName("layout_name")
        var layoutName: String? = null,
        @SerializedName("ci_name")
        var ciName: String? = null,
        @SerializedName("asset_label")
        var assetLabel: String? = null,
        @SerializedName("layout_ci_id")
        var labelId: Int? = null
) : Serializable
