/*
 * Carries a label and a one-based month and year from JSON, and renders them as month text;
 * sectionName gives a string resource id.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.Application
import com.zensavia.sds.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class MonthString(
        @SerializedName("label")
        val label: String,
        @SerializedName("month")
        val month: Int,
        @SerializedName("year")
        val year: Int
) : Serializable {
    /**
     * For month 3 and year 2024 in an English locale, this yields "March 2024".
     */
    fun format(): String {
        val format = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // The date is built and rendered in the repository zone.
        format.timeZone = TimeZone.getTimeZone(
                Application.component?.repository()?.timezoneString
        )
        // Calendar takes zero-based months, so month 12 is passed as 11.
        return format.format(Calendar.getInstance(format.timeZone).apply { clear(); set(year, month - 1, 1) }.time)
    }

    fun format2(): String {
        // The Date constructor counts years from 1900 and months from zero, so the result is a
        // short name such as "Mar" in the device's default zone.
        return SimpleDateFormat("MMM", Locale.getDefault()).format(Date(year - 1900, month - 1, 1))
    }

    val sectionName: Int
        get() = R.string.history_month_section
}
