/*
 * Event object that carries the total unread count as a string.
 */
package com.zensavia.sds.mvp.main

data class RefreshTotalUnreadTimelineIcon(val totalunread: String)
