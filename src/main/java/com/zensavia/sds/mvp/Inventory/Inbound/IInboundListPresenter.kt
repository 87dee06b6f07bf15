/*
 * Presenter contract for the inbound list: paged loading, select-all toggling, and receiving the
 * chosen items.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import com.zensavia.sds.base.DataBasePresenter

interface IInboundListPresenter : DataBasePresenter<IInboundListView> {

    fun onClickSelectAll()
    fun onClickReceive(itemSelected:MutableSet<InboundReceiving>)
    fun loadAllInboundItem(silent:Boolean,page:Int)
    fun isChecking(check:Boolean)
}
