/*
 * Package-level state shared across this screen: the edit button, children and current selection.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import android.widget.Button

import com.zensavia.sds.entity.OutboundDataChild

lateinit var editBtn: Button
var childList = mutableListOf<OutboundDataChild>()
var outboundSelected = OutboundSelected()
