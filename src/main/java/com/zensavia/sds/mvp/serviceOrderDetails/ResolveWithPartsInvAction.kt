/*
 * Packages a resolve-with-parts request as a no-argument function that runs later. The constructor
 * captures the service order, the typed resolve fields, the replacement parts list and the
 * uploaded files, and does nothing else. Calling invoke sends all of them to
 * presenter.setResolveWithPartsInv in one call. ResolveWithPartsInvCallback takes this action as
 * its o argument and hands it to CallbackWrapper along with the view.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ReplacePartsInv
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadedFile

/**
 * partsInv and files are non-null here, so a caller with no parts or no files must pass an empty
 * list, not null. The upload mappers hold nullable versions of these two lists, so a null taken
 * from there has to be replaced before it can be passed in.
 */
internal class ResolveWithPartsInvAction(private val presenter: ServiceOrderDetailsPresenter,
                                         private val serviceOrder: ServiceOrderDetailData,
                                         private val actionTaken: String?,
                                         private val remarks: String?,
                                         private val csr: String?,
                                         private val mileageGo: Int?,
                                         private val go2Fee: Float?,
                                         private val partsInv: List<ReplacePartsInv>,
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
    // Only the captured private vals are read, so each call sends the same arguments again:
    // invoking twice makes the presenter call twice with identical data. The function returns
    // Unit, so no result from the request reaches the caller through this call.
    override fun invoke() {
        // Arguments are positional and several neighbours share a type: transportFee and
        // lodgingFee are both Float?, and the id run is Int?. A swap here still compiles but sends
        // the wrong values.
        presenter.setResolveWithPartsInv(serviceOrder, actionTaken, remarks,
                csr, mileageGo, go2Fee, partsInv, productDetails,
                transportFee, lodgingFee,productId,productTypeId,
                productCategoryId,productBreakdownId,serviceCategory1Id,
                serviceCategory2Id,serviceCategory3Id,
                serviceCategory4Id, files)
    }
}
