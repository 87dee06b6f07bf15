/*
 * Holds one legend entry decoded by Gson; its property names mirror WorkingScheduleDayEvent, but
 * its JSON keys differ (label_tag, start_time, total_tag), so each class reads only its own key
 * set.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Times and color stay unparsed strings; total_tag is the only numeric field.
 */
data class WorkingScheduleDayLegend (
        @SerializedName("label_tag") val workingScheduleDayEventTag: String,
        @SerializedName("label_name") val workingScheduleDayEventTitle: String,
        @SerializedName("label_color") val workingScheduleDayEventLegendColor: String,
        @SerializedName("start_time") val workingScheduleDayEventStartDate: String,
        @SerializedName("end_time") val workingScheduleDayEventEndDate: String,
        @SerializedName("total_tag") val workingScheduleDayEventTotalTag: Int,
        @SerializedName("all_day") val workingScheduleDayEventIsAllDay: Boolean
): Serializable {}
