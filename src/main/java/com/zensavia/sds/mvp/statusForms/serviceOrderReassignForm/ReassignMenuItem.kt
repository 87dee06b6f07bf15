package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm

/**
 * ReassignMenuItem is an entry of the reassign menu; entries are grouped into sections by [type].
 */
data class ReassignMenuItem(val name:String? = null, val id: Int? = null, val type: Int,
                            val vendorValue: String? = null, val vendorText: String? = null,
                            val profilePic: String? = null)
