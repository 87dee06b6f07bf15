/*
 * Pairs a file to upload with the chat message it belongs to.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.entity.UploadedFile

data class UploadJob(
        val file : UploadedFile,
        val msg : Message
)
