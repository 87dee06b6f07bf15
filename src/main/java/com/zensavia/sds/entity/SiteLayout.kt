/*
 * Wraps the list under the JSON data key as SiteLayoutData entries.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SiteLayout(@SerializedName("data") val data: List<SiteLayoutData>) : Serializable
