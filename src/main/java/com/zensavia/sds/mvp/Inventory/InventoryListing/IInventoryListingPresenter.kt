/*
 * Declares the inventory listing presenter: paged loading that can run silently, FE team lookup,
 * text filtering, and starting a transfer of selected items to an organization.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IInventoryCardPresenter

interface IInventoryListingPresenter : DataBasePresenter<IInventoryListingView>,
    IInventoryCardPresenter {
    fun loadAllInventory(userId: Int, silent: Boolean, page: Int)

    fun loadFETeamMember()

    fun filterSO(word: String)

    fun onClickTransfer(organizationId: Int, orgName: String, items: Set<InventorySel>)
}
