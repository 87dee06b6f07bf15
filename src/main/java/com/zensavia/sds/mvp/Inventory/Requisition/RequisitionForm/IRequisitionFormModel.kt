/*
 * Declares the data access the requisition form relies on. Each method returns an RxJava
 * Observable for one lookup or for the final submission, so callers subscribe to get results and
 * handle errors asynchronously.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.InvCiImage
import com.zensavia.sds.entity.InvCiModel
import com.zensavia.sds.entity.InvCiName
import com.zensavia.sds.entity.InvOrg
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable

interface IRequisitionFormModel {

    fun getAllOrganization() : Observable<InvOrg>

    fun getAllSourceLocation() : Observable<Destination>

    /**
     * This is a paged lookup: orgId picks the organization and page picks which page of service
     * orders to fetch.
     */
    fun getAllInvSO(orgId: Int, page: Int) : Observable<ServiceOrderListing>

    fun getInvCiNameByOrg(orgId: Int, page: Int) : Observable<InvCiName>

    fun getCiImageByCiName(ciName: String, orgId: Int) : Observable<InvCiImage>

    fun getInvCiModelByCiName(ciName: String, orgId: Int) : Observable<InvCiModel>

    fun submitRequest(forms: RequisitionForm) : Observable<RequisitionParent>

}
