/*
 * Packages a resolve request that has no replacement parts as a no-argument function. The
 * constructor captures the service order, the typed resolve fields and the uploaded files. Calling
 * invoke replays them into presenter.setResolveWithoutParts. Nothing is sent at construction, and
 * each invoke sends the same captured values again.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadedFile

/**
 * files is a non-null list, so pass an empty list when there is nothing attached. This class has
 * no partsInv field at all.
 */
internal class ResolveWithoutPartsAction(private val presenter: ServiceOrderDetailsPresenter,
                                         private val serviceOrder: ServiceOrderDetailData,
                                         private val actionTaken: String?,
                                         private val remarks: String?,
                                         private val csr: String?,
                                         private val mileageGo: Int?,
                                         private val go2Fee: Float?,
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
                                         private val files: List<UploadedFile>): () -> Unit {
    override fun invoke() {
        // productDetails comes straight after go2Fee here, one slot earlier than in the with-parts
        // call because there is no parts list. Copying the argument order from that call would
        // shift every later value into the wrong parameter. Since many neighbouring parameters
        // share a type, such a shift could still compile.
        presenter.setResolveWithoutParts(serviceOrder, actionTaken, remarks,
                csr, mileageGo, go2Fee, productDetails,
                transportFee, lodgingFee,productId,productTypeId,
                productCategoryId,productBreakdownId,serviceCategory1Id,
                serviceCategory2Id,serviceCategory3Id,
                serviceCategory4Id, files)
    }
}
