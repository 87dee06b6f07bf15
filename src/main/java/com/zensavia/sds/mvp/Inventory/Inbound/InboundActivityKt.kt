/*
 * Top-level state that the inbound activity reads and writes: the selected items, the select-all
 * flag and the select-all checkbox.
 */
@file:JvmName("InboundActivityKt")

package com.zensavia.sds.mvp.Inventory.Inbound

import android.widget.CheckBox

var inboundReceiving: InboundReceiving? = null
var inboundSelected = mutableSetOf<InboundReceiving>()
var cbStatus = false
var selectAllCB: CheckBox? = null
