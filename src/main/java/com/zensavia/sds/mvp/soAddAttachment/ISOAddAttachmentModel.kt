/*
 * Model contract that uploads one file for a service order id and returns the response as an
 * Observable.
 */
package com.zensavia.sds.mvp.soAddAttachment

import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile

import io.reactivex.Observable

interface ISOAddAttachmentModel {
    fun uploadFile(soId: Int, file: UploadedFile): Observable<UploadFileRes>
}
