/*
 * Groups three lists parsed from one change payload: site assets, FE inventory and site asset
 * labels, each read from its snake_case JSON key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CiChangeData(
    @SerializedName(value="site_asset") val site_asset: List<SiteAsset>,
    @SerializedName(value="fe_inventory") val fe_inventory: List<FeInventory>,
    @SerializedName(value="site_asset_label") val site_asset_label: List<SiteAssetLabel>
):Serializable
