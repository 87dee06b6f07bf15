/*
 * Defines what the transfer screen asks of its presenter: loading destinations, assignees and
 * letterheads, and submitting a confirmed CiTrxForm.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.DestinationData

interface IInventoryTransferPresenter : DataBasePresenter<IInventoryTransferView> {
    fun loadDestination(silent: Boolean)
    fun loadAssignee(userType: String, destination: DestinationData)
    fun getLetterhead(orgId: Int)
    fun confirmTransfer(form: CiTrxForm)
}
