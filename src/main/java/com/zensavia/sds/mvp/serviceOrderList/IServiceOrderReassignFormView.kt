/*
 * View contract for the reassign form. Menu items go in as any List but come back out as a
 * LinkedList, vendors arrive as a LinkedList of menu items, and reason lists arrive as ArrayList.
 * Three goTo methods switch between menu, vendor and reason screens, and two finish methods close
 * with or without a result.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.BriefEscalateReason
import com.zensavia.sds.entity.BriefFollowUpReason
import com.zensavia.sds.entity.ReassignReason
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ReassignMenuItem

import java.util.LinkedList

interface IServiceOrderReassignFormView : IBaseDataView {
    fun setMenuItems(items: List<ReassignMenuItem>)
    fun setUpUi()
    fun getMenuItems():LinkedList<ReassignMenuItem>
    fun setVendors(items: LinkedList<ReassignMenuItem>)
    fun showReassign(items: ArrayList<ReassignReason>)
    fun setFollowUpReason(items: ArrayList<BriefFollowUpReason>)
    fun setEscalateReason(items: ArrayList<BriefEscalateReason>)
    fun goToMenuUi()
    fun goToVendorsUi()
    fun goToReasonUi()
    fun finishWithResult()
    fun finishWithoutResult()
}
