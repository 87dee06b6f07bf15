/*
 * Wraps one service order parsed from JSON through Gson and works out the values a list screen
 * shows for it. The raw state string is turned into a States value, which drives the section
 * grouping and the status-filter matching. Its four optional ticket kinds (incident, service
 * request, problem ticket, release ticket) are merged in a fixed order. In that order, a later
 * non-null ticket value overrides an earlier one for severity, SLA time and status.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.R
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import java.io.Serializable

/**
 * filter and month have no JSON mapping and default to false and null; setting them picks the
 * header text from sectionName or historySectionName.
 */
data class ServiceOrderListingData(
    @SerializedName("id") val id: Int,
    @SerializedName("so_no") val soNo: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("state") val state: String,
    @SerializedName("sla_start_time") val slaStartTime: String?,
    @SerializedName("sla_end_time") val slaEndTime: String?,
    @SerializedName("engineer_user_id") val engineerUserId: Int?,
    @SerializedName("resolve_on_site") val resolveOnSite: String?,
    @SerializedName("organization_logo_s3") val organizationLogoS3: String?,
    @SerializedName("so_site") val soSite: SoSite?,
    @SerializedName("incident") val incident: SoIncident?,
    @SerializedName("service_request") val serviceRequest: SoServiceRequest?,
    @SerializedName("problem_ticket") val problemTicket: SoProblemTicket?,
    @SerializedName("release_ticket") val releaseTicket: SoReleaseTicket?,
    var filter: Boolean = false,
    var month: MonthString? = null
) : Serializable {
    /**
     * Calls States.getState again on every access; nothing is cached.
     */
    val state_2: States
        get() = States.getState(state)

    override fun toString(): String {
        return soNo
    }

    val sectionName: Int
        get() = if (filter) R.string.filtered_results else 0

    val historySectionName: String?
        get() = month?.format()

    /**
     * Yields 0 only when state equals the toString of NEW, ASSIGN, REASSIGN or ACCEPT; any other
     * string, including unknown ones, yields 1.
     */
    val sectionId: Int
        get() = if (state == States.NEW.toString() || state == States.ASSIGN.toString() ||
                    state == States.REASSIGN.toString() || state == States.ACCEPT.toString())
            0
        else
            1

    /**
     * Filters are ORed: returns true at the first option the state matches, and false for an empty
     * list. NONE, CHECKED_OUT or CHECKED_OUT_2 throw NotImplementedError if they are reached
     * before a match.
     */
    fun meetFilter(currentFilters: List<FilterOptions>): Boolean {
        currentFilters.forEach {
            when (it) {
                // The NEW option matches items in the ASSIGN state, not NEW.
                FilterOptions.NEW -> if (state_2 == States.ASSIGN) return true
                FilterOptions.ACCEPTED -> if (state_2 == States.ACCEPT) return true
                FilterOptions.EN_ROUTE -> if (state_2 == States.EN_ROUTE) return true
                FilterOptions.CHECKED_IN -> if (state_2 == States.CHECK_IN) return true
                FilterOptions.ON_HOLD -> if (state_2 == States.HOLD_ON) return true
                FilterOptions.FOLLOW_UP -> if (state_2 == States.FOLLOW_UP) return true
                // One option covers all three resolve states.
                FilterOptions.RESOLVED -> if (state_2 == States.RESOLVE_BY_PHONE || state_2 == States.RESOLVE_WITHOUT_PARTS || state_2 == States.RESOLVE_WITH_PARTS) return true
                FilterOptions.NONE -> throw NotImplementedError()
                FilterOptions.CHECKED_OUT -> throw NotImplementedError()
                FilterOptions.CHECKED_OUT_2 -> throw NotImplementedError()
                else -> {}
            }
        }
        return false
    }

    val searchSectionName: Int
        get() = R.string.search_results

    val site: SoSite?
        get() = soSite

    fun getCountryId(): Int {
        // Requires soSite and its countryId to be non-null; otherwise !! throws
        // NullPointerException, as timezone does for siteTimezone.
        return soSite?.countryId!!
    }

    val timezone: String
        get() = soSite?.siteTimezone!!

    // Later ticket types override earlier ones; falls back to "N/A"
    val assignmentSeverityName: String
        get() {
            // Example: incident severity "High", no service request, problem urgency "Low", no
            // release ticket gives "Low"; with no tickets the result is "N/A".
            val severityName = incident?.severityName ?: "N/A"
            val ticketPriority = serviceRequest?.priorityText ?: severityName
            val ticketUrgency = problemTicket?.urgency ?: ticketPriority
            return releaseTicket?.priorityText ?: ticketUrgency
        }

    val assignmentSlaTime: String?
        get() {
            val incidentTime = incidentSlaTime
            // The three non-incident variants all return slaEndTime when their ticket exists. So
            // any such ticket with a non-null slaEndTime wins, and otherwise the incident time is
            // used.
            val serviceTime = serviceRequestSlaTime ?: incidentTime
            val problemTime = problemTicketSlaTime ?: serviceTime
            return releaseTicketSlaTime ?: problemTime
        }

    val timeCreated: String?
        get() = slaStartTime

    val assignmentCreateAt: String?
        get() = slaStartTime

    val incidentSlaTime: String?
        get() = if (incident?.onSiteResolutionStartTime != null && incident.onSiteResolutionStartTime != "0002") {
            incident.onSiteResolutionStartTime
        } else {
            incident?.onSiteResolutionStartTime
        }

    val serviceRequestSlaTime: String?
        get() = if (serviceRequest != null) slaEndTime else null

    val problemTicketSlaTime: String?
        get() = if (problemTicket != null) slaEndTime else null

    val releaseTicketSlaTime: String?
        get() = if (releaseTicket != null) slaEndTime else null

    // Later ticket types override earlier ones; defaults to 0
    fun getAssignmentStatus(): Int? {
        // Only non-null statuses override. Example: incident status 2 and problem status 5 give 5,
        // and no tickets give 0, so this never returns null.
        var status = incident?.status ?: 0
        serviceRequest?.status?.let { status = it }
        problemTicket?.status?.let { status = it }
        releaseTicket?.status?.let { status = it }
        return status
    }
}
