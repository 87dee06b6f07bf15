/*
 * Captures every argument of a resolve-with-parts request, covering action, remarks, csr, mileage,
 * fees, replaced parts, product and service category ids and uploaded files. It replays
 * presenter.setResolveWithParts with them when invoked as a () -> Unit.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadedFile

class SetResolveWithPartsRetry(
        val presenter: ServiceOrderDetailsPresenter,
        val serviceOrder: ServiceOrderDetailData,
        val actionTaken: String?,
        val remarks: String?,
        val csr: String?,
        val mileageGo: Int?,
        val go2Fee: Float?,
        val parts: List<ReplacedPart>,
        val productDetails: String?,
        val transportFee: Float?,
        val lodgingFee: Float?,
        private val productId: Int?,
        private val productTypeId: Int?,
        private val productCategoryId: Int?,
        private val productBreakdownId: Int?,
        private val serviceCategory1Id: Int?,
        private val serviceCategory2Id: Int?,
        private val serviceCategory3Id: String?,
        private val serviceCategory4Id: String?,
        private val files: List<UploadedFile>) : () -> Unit {
    override fun invoke() {
        // Arguments are positional, and neighbours share types (three Float? fees, several Int?
        // ids), so swapping two would still compile; keep this order matched to
        // setResolveWithParts.
        this.presenter.setResolveWithParts(serviceOrder,actionTaken,remarks,csr,mileageGo,go2Fee,parts,productDetails,transportFee,lodgingFee,
        productId,productTypeId,productCategoryId,productBreakdownId,
                serviceCategory1Id,serviceCategory2Id, serviceCategory3Id, serviceCategory4Id,files)
    }
}
