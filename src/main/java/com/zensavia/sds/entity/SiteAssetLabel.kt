/*
 * Binds a ci_id to a name from JSON through Gson; both may be null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SiteAssetLabel(@SerializedName("ci_id")
                          val ci_id: String?,
                          @SerializedName("name")
                          val name: String?) : Serializable
