/*
 * View contract for the unreturned-items screen that toggles the button, empty placeholder and
 * check mode, and opens a transfer with the selected items.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IUnreturnedCardView

interface IUnreturnedView: IBaseDataView, IUnreturnedCardView {

    fun showButton()

    fun hideButton()

    fun showEmptyHolder()

    fun hideEmptyHolder()

    fun showCheck(check: Boolean)

    fun showTransfer(organizationId : Int, siteId : Int, itemSelected: MutableSet<UnreturnSelect>)
}
