/*
 * String keys for notification types; like LinkTo, it cannot be instantiated.
 */
package com.zensavia.sds

abstract class NotificationType private constructor() {

    companion object {
        val IncidentTimeline = "incident_timeline"
        val ServiceOrderTimeline = "service_order_timeline"
        val Banner = "banner"
    }
}
