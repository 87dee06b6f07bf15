/*
 * Holds a result flag, an id and an upload link, which is mapped from the upload_link key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SoCsrData(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("upload_link")
    val uploadLink: String
) : Serializable
