/*
 * Has the same methods as IInventoryCardPresenter but is a distinct type for the unreturned-item
 * screens.
 */
package com.zensavia.sds.base

/** Receives the clicks and selection changes of unreturned-item cards. */
interface IUnreturnedCardPresenter {
    fun clickOnInventory(ciSn: String, ciStatus: String, orgId: Int)
    fun buttonEnable()
    fun buttonDisable()
}
