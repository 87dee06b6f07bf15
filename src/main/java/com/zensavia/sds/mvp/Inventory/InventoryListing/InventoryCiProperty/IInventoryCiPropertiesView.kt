/*
 * Callbacks the presenter uses to push results to the screen: property data, image, condition
 * text, the update result, and navigation back to the inventory listing.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CiPropertyData
import com.zensavia.sds.entity.InvCiImage

interface IInventoryCiPropertiesView : IBaseDataView {
    fun showCiProperty(ciPropertyData: CiPropertyData)
    fun showCiImage(item: InvCiImage)
    fun showCiCondition(ciCondition: String)

    fun showUpdateCiCondition(ciPropertyData: CiPropertyData)

    fun goToInventoryListing()
}
