/*
 * Each loaded batch comes with its page number and the total count, so the screen can place it
 * within the whole list.
 */
package com.zensavia.sds.base

import com.zensavia.sds.entity.CiListing

/** A screen listing inventory cards: opens one item, or shows a loaded page. */
interface IInventoryCardView {
    fun showInventory(ciSn: String, ciStatus: String, orgId: Int)
    fun showInventories(ci: List<CiListing>, page: Int, totalCi: Int)
}
