/*
 * Has the same shape as UploadFilesMapperA, but sends each emitted upload result, along with the
 * captured counters, presenter, flag and resolve fields, to
 * ServiceOrderDetailsPresenter.uploadFilesLambdaB. The value that call returns replaces the item
 * in the stream.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ReplacePartsInv
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * expectedUploads and completedUploads are mutable holders, not copies. If the same pair of IntRef
 * objects is given to both an A and a B mapper, both mappers read and change the same counts.
 * partsInv and files may be null here, unlike in the action classes.
 */
class UploadFilesMapperB(private val expectedUploads: Ref.IntRef,
                         private val completedUploads: Ref.IntRef,
                         private val presenter: ServiceOrderDetailsPresenter,
                         private val withInventoryParts: Boolean,
                         private val serviceOrder: ServiceOrderDetailData,
                         private val actionTaken: String?,
                         private val remarks: String?,
                         private val csr: String?,
                         private val mileageGo: Int?,
                         private val go2Fee: Float?,
                         private val partsInv: List<ReplacePartsInv>?,
                         private val productDetails: String?,
                         private val transportFee: Float?,
                         private val lodgingFee: Float?,
                         private val productId: Int?,
                         private val productTypeId: Int?,
                         private val productCategoryId: Int?,
                         private val productBreakdownId: Int?,
                         private val serviceCategory1Id: Int?,
                         private val serviceCategory2Id: Int?,
                         private val serviceCategory3Id: String?,
                         private val serviceCategory4Id: String?,
                         private val files: List<UploadedFile>?): Function<Any, Any> {
    /**
     * Each call casts the incoming item to UploadFileRes, which throws for any other type. It then
     * passes the same captured values to the lambda, so only the item changes from one call to the
     * next.
     */
    override fun apply(t: Any): Any {
        return ServiceOrderDetailsPresenter.uploadFilesLambdaB(expectedUploads,completedUploads,presenter,withInventoryParts, serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee,
                partsInv, productDetails, transportFee, lodgingFee,productId,productTypeId,productCategoryId,productBreakdownId,serviceCategory1Id,serviceCategory2Id,serviceCategory3Id,serviceCategory4Id, files, t as UploadFileRes)
    }
}
