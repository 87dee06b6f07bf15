/*
 * Presenter contract the screen calls to load properties and image, update the condition and
 * handle the listing click, with results going back through IInventoryCiPropertiesView.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import com.zensavia.sds.base.DataBasePresenter

interface IInventoryCiPropertiesPreseter : DataBasePresenter<IInventoryCiPropertiesView> {
    fun getCiProperties(silent: Boolean, ciSN: String, orgId: Int)
    fun getCiImage(silent: Boolean, orgId: Int, ciName: String)
    fun onClickListing()
    fun updateCiCondition(operation: String, ciSn: String, ciCondition: String)
}
