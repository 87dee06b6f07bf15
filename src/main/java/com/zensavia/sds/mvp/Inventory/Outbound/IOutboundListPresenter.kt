/*
 * Presenter contract for the outbound list: it loads one page of parents, optionally silently, and
 * handles the edit action for the current selection.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IOutboundChildPresenter

interface IOutboundListPresenter : DataBasePresenter<IOutboundListView>, IOutboundChildPresenter {
    fun onClickEdit(itemSelected: OutboundSelected)
    fun loadOutboundParent(silent: Boolean, page: Int)
}
