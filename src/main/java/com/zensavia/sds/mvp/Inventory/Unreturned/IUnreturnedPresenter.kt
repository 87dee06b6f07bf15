/*
 * Presenter contract for the unreturned-items screen that loads inventory pages, toggles checking
 * and returns selected items for an organization and site.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IUnreturnedCardPresenter

interface IUnreturnedPresenter: DataBasePresenter<IUnreturnedView>, IUnreturnedCardPresenter {
    fun loadAllInventory(userId : Int, silent: Boolean, page : Int)

    fun isChecking(check: Boolean)

    fun onClickReturn(organizationId : Int, siteId : Int, itemSelected : MutableSet<UnreturnSelect>)
}
