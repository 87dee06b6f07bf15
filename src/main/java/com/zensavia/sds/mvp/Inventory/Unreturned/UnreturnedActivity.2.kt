package com.zensavia.sds.mvp.Inventory.Unreturned

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var ciSelected: UnreturnSelect
var organizationId: Int = 0
var siteId: Int = 0
var itemselect: MutableSet<UnreturnSelect> = mutableSetOf()
var orgName: String = ""
