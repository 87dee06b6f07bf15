/*
 * Mutable payload pairing so_id and site_id with CiSNData items; all fields default to null,
 * giving a no-argument constructor.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReturnSolve(
        @SerializedName("so_id")
        var soId: Int? = null,
        @SerializedName("site_id")
        var siteID: Int? = null,
        @SerializedName("items")
        var cisnData: List<CiSNData>? = null
) : Serializable
