/*
 * Lets card rows report back to the screen's presenter without knowing its concrete type.
 */
package com.zensavia.sds.base

/** Receives the clicks and selection changes of inventory cards. */
interface IInventoryCardPresenter {
    fun clickOnInventory(ciSn: String, ciStatus: String, orgId: Int)
    fun buttonEnable()
    fun buttonDisable()
}
