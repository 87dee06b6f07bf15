/*
 * Describes one schedule day as Gson reads it: the day number and name, an empty flag and that
 * day's events.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The empty flag comes from the JSON itself, not from checking the events list.
 */
data class WorkingSchedule(@SerializedName("day") val workingScheduleDayNo: Int,
                           @SerializedName("day_name") val workingScheduleDayName: String,
                           @SerializedName("isEmpty") val workingScheduleIsEmpty: Boolean,
                           @SerializedName("day_events") val workingScheduleDayEvents: List<WorkingScheduleDayEvent>
): Serializable
