/*
 * Contract the outbound list screen implements: it shows or hides the empty placeholder, opens the
 * edit screen, and receives each page of parents with the overall total.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IOutboundChildView
import com.zensavia.sds.entity.OutboundDataParent

interface IOutboundListView : IBaseDataView, IOutboundChildView {
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun showEdit(items: OutboundSelected)
    fun showOutboundsParent(outboundParent: MutableList<OutboundDataParent>, page: Int, totalCi: Int)
}
