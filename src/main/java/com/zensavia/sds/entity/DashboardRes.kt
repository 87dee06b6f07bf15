/*
 * Gson-mapped, Serializable dashboard payload that joins the month and today reports, a list of
 * organizations and the overall SLA rating, which is kept as a String.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardRes (

	@SerializedName("month")
	val month: MonthReport,

	@SerializedName("today")
	val today: TodayReport,

	@SerializedName("organizations")
	val organizations: List<Organization>,

	@SerializedName("overall_sla_rating")
	val overallSlaRating: String
) : Serializable
