/*
 * Holds one layout asset entry whose property names differ from its JSON keys: asset_label fills
 * labelName, and layout_ci_id fills assetLabelId.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SiteLayoutAssetData(@SerializedName("asset_label") val labelName: String,
                               @SerializedName("ci_sn") val ciSn: String,
                               @SerializedName("layout_ci_id") val assetLabelId: Int): Serializable
