/*
 * Unlike IInventoryCardView, opening an item passes no orgId; pages still arrive with their number
 * and total.
 */
package com.zensavia.sds.base

import com.zensavia.sds.entity.CiListing

/** A screen listing unreturned-item cards: opens one item, or shows a loaded page. */
interface IUnreturnedCardView {
    fun showInventory(ciSn: String, ciStatus: String)
    fun showInventories(ci: List<CiListing>, page: Int, totalCi: Int)
}
