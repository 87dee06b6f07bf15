package com.zensavia.sds.events

/**
 * Holds a nullable month and year, both reassignable after construction.
 */
class NewWorkingScheduleEventReceived(
        var month: Int?,
        var year: Int?)
