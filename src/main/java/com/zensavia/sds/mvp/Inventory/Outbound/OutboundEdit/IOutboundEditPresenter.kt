/*
 * Declares the actions the edit screen triggers; results go back through the IOutboundEditView
 * bound via DataBasePresenter.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundSelected

interface IOutboundEditPresenter: DataBasePresenter<IOutboundEditView> {

    fun loadOutboundForm(items: OutboundSelected)
    /**
     * Takes a whole DestinationData, unlike the model call, which takes only an integer id.
     */
    fun loadAssignee(userType: String, destination:DestinationData)
    fun confirmUpdate(form: OutboundEditForm)
    fun loadDestination()
    fun loadOutboundChild(trxNo: String)
}
