/*
 * Bundles the calendar payload that Gson reads from one JSON object: the scheduled days, the
 * legend entries and the assignee users.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

/**
 * The key calendar_event fills workingSchedule, and the key assignee fills the user list.
 */
data class WorkingScheduleCalendarEvent(@SerializedName("calendar_event") val workingSchedule: List<WorkingSchedule>,
                                        @SerializedName("wsLegend") val workingScheduleLegend: List<WorkingScheduleDayLegend>,
                                        @SerializedName("assignee") val workingScheduleUserList: List<WorkingScheduleUser>)
