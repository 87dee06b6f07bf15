package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.UploadedFileAdapter

/**
 * Files attached to the next chat message, shown as a strip above the input: the resolve form's
 * adapter of uploaded files serves the chat as well.
 */
typealias AttachmentAdapter = UploadedFileAdapter
