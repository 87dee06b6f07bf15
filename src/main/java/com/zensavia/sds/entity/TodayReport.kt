package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Today's SLA figures, in the form of MonthReport's: percentages as strings, counts as integers.
 */
data class TodayReport(
        @SerializedName("sla_passed")
        val slaPassedPercent: String,
        @SerializedName("sla_failed")
        val slaFailedPercent: String,
        @SerializedName("sla_passed_count")
        val slaPassedCount: Int,
        @SerializedName("sla_failed_count")
        val slaFailedCount: Int
) : Serializable
