/*
 * Holds mutable state shared across the inventory listing package, seen from Java as
 * InventoryListingActivityKt; the item views compare feUserId with feUserOri.
 */
@file:JvmName("InventoryListingActivityKt")

package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.Application

var organizationId = 0
var propOrgId = 0

var orgName: String = ""
var feUserOri = Application.component?.repository()?.getUserProfile().let { it!!.id }
var feUserId = 0
var itemSelected: MutableSet<InventorySel> = mutableSetOf()

lateinit var ciSelected: InventorySel
