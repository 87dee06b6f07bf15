/*
 * Holds one calendar event as Gson decodes it from JSON, keeping tag, title, color and both dates
 * as the raw strings received; Serializable lets an instance travel wherever Java serialization is
 * required.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WorkingScheduleDayEvent (
        @SerializedName("tag") val workingScheduleDayEventTag: String,
        @SerializedName("title") val workingScheduleDayEventTitle: String,
        @SerializedName("color") val workingScheduleDayEventLegendColor: String,
        @SerializedName("date_start") val workingScheduleDayEventStartDate: String,
        @SerializedName("date_end") val workingScheduleDayEventEndDate: String,
        @SerializedName("all_day") val workingScheduleDayEventIsAllDay: Boolean
): Serializable {}
