package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.entity.CiSelected

/**
 * A top-level set shared across the whole process that outlives any activity. Entries equal by
 * equals are stored once.
 */
var transferItem: MutableSet<CiSelected> = mutableSetOf()
