package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * NewciSN reads key inv_item and OldciSN reads site_item, so property names differ from the JSON
 * keys.
 */
data class CiSNData(
    @SerializedName(value = "inv_item")
    var NewciSN: String? = "",
    @SerializedName(value = "site_item")
    var OldciSN: String? = "",
    @SerializedName("layout_id")
    var layoutId: Int = 0
) : Serializable
