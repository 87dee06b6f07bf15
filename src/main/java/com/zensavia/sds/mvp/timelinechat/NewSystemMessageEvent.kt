/*
 * Event for a system notice on an incident, with optional checkout, reassign and soNo details.
 */
package com.zensavia.sds.mvp.timelinechat

data class NewSystemMessageEvent(
    val incidentId : String,
    val checkout: Boolean = false,
    val reassign: Boolean = false,
    val soNo: String? = null
)
