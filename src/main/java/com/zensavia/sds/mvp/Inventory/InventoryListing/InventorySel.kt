/*
 * Serializable holder of a selected inventory item's serial, name, condition, status and soNo;
 * every field is nullable and defaults to null.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import java.io.Serializable

data class InventorySel(
        var ciSn: String? = null,
        var ciName: String? = null,
        var ciCondition: String? = null,
        var ciStatus: String? = null,
        var soNo: String? = null
) : Serializable
