/*
 * Holds one key and its display value, both nullable and reassignable.
 */
package com.zensavia.sds.mvp.feClockIn

data class ClockInList(
        var value: String?,
        var key: String?
)
