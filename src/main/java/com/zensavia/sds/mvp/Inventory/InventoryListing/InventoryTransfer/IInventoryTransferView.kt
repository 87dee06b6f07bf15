/*
 * Lists the callbacks through which results reach the transfer screen: destination, assignee and
 * letterhead lists to display, and a signal that the transfer succeeded.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.AssigneeData
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.LetterHeadData

interface IInventoryTransferView : IBaseDataView {
    fun showDestination(destination: List<DestinationData>)
    fun showAssignee(assignee: List<AssigneeData>)
    fun showLetterHead(letterHead: List<LetterHeadData>)
    fun transferSuccess()
}
