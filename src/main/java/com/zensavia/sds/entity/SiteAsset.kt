/*
 * Describes one site asset parsed by Gson; all properties are nullable, so absent JSON keys simply
 * stay null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unannotated label maps to the key label and, being var, can be reassigned after parsing.
 */
data class SiteAsset(@SerializedName("ci_idn")
                     val ci_idn: String?,
                     @SerializedName("id")
                     val id: String?,
                     @SerializedName("ci_condition")
                     val ci_condition: String?,
                     @SerializedName("ci_sn")
                     val ci_sn: String?,
                     @SerializedName("ci_name")
                     val ci_name: String?,
                     var label: String?
                     ) : Serializable
