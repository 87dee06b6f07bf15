/*
 * Declares what the listing presenter can ask of its screen: toggle a button and an empty
 * placeholder, show FE team members, open a transfer for selected items, and apply a filter word.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IInventoryCardView
import com.zensavia.sds.entity.BriefEngineer

interface IInventoryListingView : IBaseDataView, IInventoryCardView {

    fun showButton()

    fun hideButton()

    fun showEmptyHolder()

    fun hideEmptyHolder()

    fun showFETeamMember(fe: List<BriefEngineer>)

    fun showTransfer(organisationId: Int, orgName: String, items: Set<InventorySel>)

    fun showfilteredSO(word: String)
}
