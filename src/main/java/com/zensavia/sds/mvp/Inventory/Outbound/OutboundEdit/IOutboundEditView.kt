/*
 * Declares the screen callbacks a presenter drives: rendering the selected outbound, showing
 * lookup lists, child rows and the saved record, and leaving the screen.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.AssigneeData
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.OutboundDataChild
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundSelected

interface IOutboundEditView:IBaseDataView {
    /**
     * Receives the same OutboundSelected type that the presenter's loadOutboundForm takes.
     */
    fun renderOutboundEdit(items: OutboundSelected)
    fun showUpdateOutboundDetail(outbound: OutboundDataParent)
    fun showDestination(destination: List<DestinationData>)
    fun showAssignee(assignee: List<AssigneeData>)
    fun showOutboundChild(child: List<OutboundDataChild>)
    fun goToOutboundList()
}
