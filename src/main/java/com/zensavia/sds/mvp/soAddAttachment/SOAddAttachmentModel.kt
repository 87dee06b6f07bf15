/*
 * Model that forwards each upload to the repository, turning the integer service order id into a
 * string and passing one file per call; the returned Observable gets no scheduler here.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile

import io.reactivex.Observable

import javax.inject.Inject

class SOAddAttachmentModel @Inject constructor(
        private val repository: IRepository
) : ISOAddAttachmentModel {
    override fun uploadFile(soId: Int, file: UploadedFile): Observable<UploadFileRes> {
        return repository.apiUploadFile(soId.toString(), file)
    }
}
