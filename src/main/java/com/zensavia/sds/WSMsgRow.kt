/*
 * Holds an active month number and year, with the year kept as text.
 */
package com.zensavia.sds

data class WSMsgRow(
        val active_month: Int?,
        val active_year: String?
)
