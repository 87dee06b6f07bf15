/*
 * Presenter contract for the reassign form: four loaders take an Int organisation id, two engineer
 * loaders take none, and the remaining methods react to button clicks or menu choices without
 * arguments.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.DataBasePresenter

interface IServiceOrderReassignFormPresenter : DataBasePresenter<IServiceOrderReassignFormView> {
    fun loadEscalateReason(orgId:Int)
    fun loadFollowUpReason(orgId:Int)
    fun loadVendors(orgId:Int)
    fun reassignreason(orgId:Int)
    fun loadEngineers()
    fun loadEngineersForFollowup()
    fun onClickFollowUpSubmitBtn()
    fun onClickPreviousBtn()
    fun onClickReassignSubmitBtn()
    fun requestTechnicalSupport()
    fun reAssignToServiceDesc()
    fun chooseEngineer()
    fun goToVendors()
}
