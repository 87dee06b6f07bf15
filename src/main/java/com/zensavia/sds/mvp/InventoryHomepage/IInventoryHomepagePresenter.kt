/*
 * Presenter contract for the inventory homepage: a click handler per section, plus fetch requests
 * by page or user id, bound to an IInventoryHomepageView through DataBasePresenter.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import com.zensavia.sds.base.DataBasePresenter

interface IInventoryHomepagePresenter: DataBasePresenter<IInventoryHomepageView> {
    fun getCounter()
    fun onClickInbound()
    fun onClickInventory()
    fun onClickOutbound()
    fun onClickUnreturned()
    fun getUnreturned(userId: Int, page: Int)
    fun getInbound(page: Int)
    fun onClickRequisition()
    fun getUnreturnedFaultyItems(userId: Int)

}
