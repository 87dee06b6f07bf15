/*
 * Package-level mutable name and picture, seen from Java as InventoryHomepageActivityKt statics.
 */
@file:JvmName("InventoryHomepageActivityKt")

package com.zensavia.sds.mvp.InventoryHomepage

var inv_name : String? = null
var inv_pic : String?  = null
