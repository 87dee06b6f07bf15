package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.entity.CiSelected

import java.util.LinkedHashSet

/**
 * LinkedHashSet keeps selection order and drops items equal under CiSelected's equals.
 */
var returnItem: MutableSet<CiSelected> = LinkedHashSet()
