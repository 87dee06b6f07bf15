package com.zensavia.sds.mvp.serviceOrderList

/**
 * File-level mutable state shared by every caller; null until something assigns it.
 */
var globalOrgSubs: Int? = null
