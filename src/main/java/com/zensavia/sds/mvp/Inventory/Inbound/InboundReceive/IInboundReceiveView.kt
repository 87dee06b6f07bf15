/*
 * View callbacks for this screen: one takes the RequestSuccess reply, one opens inventory listing.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.RequestSuccess

interface IInboundReceiveView : IBaseDataView {
    fun inboundReceived(inboundData: RequestSuccess)
    fun goToInventoryList()
}
