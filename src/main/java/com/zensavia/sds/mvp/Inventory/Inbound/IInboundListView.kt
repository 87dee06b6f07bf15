/*
 * View callbacks for the inbound list. showInbounds delivers one page together with the overall
 * total, so the view can tell whether more pages remain.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.InboundData

interface IInboundListView : IBaseDataView {
    fun clickSelectAll()
    fun showInbounds(inbound:MutableSet<InboundData>,page:Int,total:Int)
    fun showReceive(inboundSelected:MutableSet<InboundReceiving>)
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun showChecking(check:Boolean)
}
