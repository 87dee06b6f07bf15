/*
 * Holds the id that an upload response returns, read from its "uploaded_id" key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UploadFileRes(
        @SerializedName("uploaded_id") val id: Int? = null
) : Serializable
