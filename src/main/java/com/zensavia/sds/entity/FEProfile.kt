/*
 * Groups a profile's nullable id, name and image with its non-null list of inventory items.
 */
package com.zensavia.sds.entity

data class FEProfile(var id: Int?, var name: String?, var invItems: List<FEInvList>, var img: String?)
