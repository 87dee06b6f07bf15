/*
 * Holds mutable top-level values shared across this package, which Java sees as static members of
 * RequisitionActivityKt.
 */
@file:JvmName("RequisitionActivityKt")

package com.zensavia.sds.mvp.Inventory.Requisition

var operation: String = "CANCEL_NEW_REQUISITION"
var reqStatusTxt: String? = null
