/*
 * Defines the callbacks that deliver results to the requisition screen: one show method per
 * lookup, an error hook for a missing CI, and a display of the submission result.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.InvCiImageData
import com.zensavia.sds.entity.InvCiNameData
import com.zensavia.sds.entity.InvOrgData
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.entity.ServiceOrderListingData

interface IRequisitionFormView : IBaseDataView {

    fun showSourceLocation(source: List<DestinationData>)
    fun showFEOrganization(organisation: List<InvOrgData>)
    /**
     * Paged results come with the requested page and a total count alongside the rows.
     */
    fun showInvSO(so: List<ServiceOrderListingData>, orgId: Int, page: Int, totalSO: Int)
    fun showCiName(ciName: List<InvCiNameData>, page: Int, totalCi: Int)
    fun showCiModel(ciModel: List<String>)
    fun showCiImage(ciImage: InvCiImageData)

    fun showNoCIError()

    fun showRequest(text: RequisitionParent)

}
