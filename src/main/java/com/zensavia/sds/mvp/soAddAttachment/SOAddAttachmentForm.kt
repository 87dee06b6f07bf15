/*
 * Serializable upload form whose fields Gson writes under the keys so_id and file2upload[]; both
 * are nullable and default to 0 and an empty list.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.entity.UploadedFile

import java.io.Serializable

data class SOAddAttachmentForm(
        @SerializedName("so_id")
        var soId: Int? = 0,
        @SerializedName("file2upload[]")
        var uploads: List<UploadedFile>? = arrayListOf()

) : Serializable
