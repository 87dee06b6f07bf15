/*
 * Screen contract the presenter drives: show methods switch between sections, and display methods
 * take fetched results, such as a listing page with its total count, inbound data, hierarchy parts
 * and faulty items.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.UnreturnedFaultyItemData

interface IInventoryHomepageView : IBaseDataView {
    fun showInbound()
    fun showInventory()
    fun showUnreturned()
    fun showUnreturendListing(unr: List<CiListing>, page: Int, totalCi: Int)
    /**
     * Inbound data arrives as a Set, so entries equal by equals appear once.
     */
    fun showInboundCount(inb: Set<InboundData>, page: Int, totalCi: Int)
    fun showOutbound()
    fun showRequisition()
    fun showCounter()
    fun showAllItem(allPart: List<Hierarchy>)
    fun showUnreturnedFaultyItem(fItem: List<UnreturnedFaultyItemData>)
}
