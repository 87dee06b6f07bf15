/*
 * Declares the callbacks a presenter uses to drive the requisition screen: delivering one page
 * with its page number and total count, opening the form, toggling the empty state and reporting a
 * finished cancel.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.entity.RequisitionDataParent

interface IRequisitionView : IBaseDataView {
    fun showRequisitionParent(requisition: List<RequisitionDataParent>, pagination: Int, totalCi:Int)
    fun showRequestForm()
    fun showRV()
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun cancelSuccess(msg: RequestSuccess)
}
