/*
 * Implements the requisition data contract by passing every call straight to the injected
 * repository. Arguments go through unchanged and the repository's Observable is returned as is, so
 * no caching, threading or mapping is added here.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.InvCiImage
import com.zensavia.sds.entity.InvCiModel
import com.zensavia.sds.entity.InvCiName
import com.zensavia.sds.entity.InvOrg
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable
import javax.inject.Inject

class RequisitionFormModel @Inject constructor(private val repository: IRepository) : IRequisitionFormModel {

    override fun getAllOrganization(): Observable<InvOrg> = repository.apiGetInventoryOrg()

    override fun getAllSourceLocation(): Observable<Destination> = repository.apiGetDestination()

    override fun getAllInvSO(orgId: Int, page: Int): Observable<ServiceOrderListing> = repository.apiGetInvSO(orgId, page)

    override fun getInvCiNameByOrg(orgId: Int, page: Int): Observable<InvCiName> = repository.apiGetCiNameByOrg(orgId, page)

    override fun getCiImageByCiName(ciName: String, orgId: Int): Observable<InvCiImage> = repository.apiGetCiImageByCiName(ciName,orgId)

    override fun getInvCiModelByCiName(ciName: String, orgId: Int): Observable<InvCiModel> = repository.apiGetCiModelByCiName(ciName,orgId)

    /**
     * Submits the whole form, including its item list, in a single repository call.
     */
    override fun submitRequest(forms: RequisitionForm): Observable<RequisitionParent> = repository.apiSubmitRequest(forms)


}
