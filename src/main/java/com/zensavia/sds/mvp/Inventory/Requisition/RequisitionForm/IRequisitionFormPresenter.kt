/*
 * Lists the actions the form screen asks of its presenter: one load call per lookup list, plus
 * submitting the filled form.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import com.zensavia.sds.base.DataBasePresenter

interface  IRequisitionFormPresenter : DataBasePresenter<IRequisitionFormView> {

    fun loadSourceLocation()
    fun loadOrganization()
    fun loadInvServiceOrder(orgId: Int, page: Int)
    fun loadCiName(orgId: Int, page: Int)
    fun loadCiModel(ciName: String, orgId: Int)
    fun loadCiImage(ciName: String,orgId: Int)

    fun onClickSubmit(form: RequisitionForm)

}
