/*
 * Presenter contract that takes a service order id and a list of files to upload.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.UploadedFile

interface ISOAddAttachmentPresenter : DataBasePresenter<ISOAddAttachmentView> {
    fun soUploadFile(soId: Int, files: List<UploadedFile>)
}
