/*
 * Declares the presenter actions the requisition screen triggers: loading a page of requisitions,
 * opening the request form, refreshing the list and cancelling a requisition.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.RequisitionDataParent

interface IRequisitionPresenter : DataBasePresenter<IRequisitionView> {
    fun loadAllRequisitionItem(fromPullToRefresh: Boolean, pagination: Int)
    fun onClickRequest()
    fun refreshRV()
    fun cancelRequest(operation: String, items: RequisitionDataParent)
}
