/*
 * Describes a file attached to a service order, with Gson mapping each snake_case key onto a
 * property.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The "optimized_file_link" key fills mediumFileLink; only uploadLink is a var, so it alone can
 * change after construction.
 */
data class UploadFile(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("service_order_id") val serviceOrderId: Int? = null,
        @SerializedName("upload_link") var uploadLink: String? = null,
        @SerializedName("small_file_link") val smallFileLink: String? = null,
        @SerializedName("optimized_file_link") val mediumFileLink: String? = null
) : Serializable
