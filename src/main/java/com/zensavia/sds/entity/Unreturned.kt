package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A page of unreturned items; total is the server's count of all of them.
 */
data class Unreturned(
        @SerializedName("data") val data: List<CiListing>,
        @SerializedName("total") val total: Int
) : Serializable
