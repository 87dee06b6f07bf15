/*
 * Describes one requisition entry: CI name and model, service order number, site id and name, and
 * requisition type. Every field is nullable, so an absent JSON key leaves null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequisitionDataChild(
        @SerializedName("ci_name") val ciName : String?,
        @SerializedName("ci_model") val ciModel : String?,
        @SerializedName("so_no") val soNo : String?,
        @SerializedName("site_id") val siteId : Int?,
        @SerializedName("site_name") val siteName : String?,
        @SerializedName("req_type") val reqType : String?) : Serializable
