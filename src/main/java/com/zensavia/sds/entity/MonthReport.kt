/*
 * Holds one month's SLA summary as read from JSON, with the passed and failed shares as strings,
 * their counts as integers and a list of organization entries.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MonthReport(
        @SerializedName("sla_passed")
        val slaPassedPercent: String,
        @SerializedName("sla_failed")
        val slaFailedPercent: String,
        @SerializedName("sla_passed_count")
        val slaPassedCount: Int,
        @SerializedName("sla_failed_count")
        val slaFailedCount: Int,
        @SerializedName("organization")
        val organization: List<Organization>
) : Serializable
