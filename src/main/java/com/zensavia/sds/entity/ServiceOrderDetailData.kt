/*
 * Holds one service order as Gson reads it from JSON under the keys in @SerializedName, and
 * implements java.io.Serializable. An order can link to up to four tickets: incident, service
 * request, problem ticket and release ticket. Most derived properties choose a value from among
 * these with a fixed precedence and fall back to 0, null or "N/A". Other members place the order
 * into list sections or test it against filter options. State checks go through parsedState or
 * compare the raw state string with States names.
 */
package com.zensavia.sds.entity

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.zensavia.sds.R
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import java.io.Serializable

data class ServiceOrderDetailData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("so_no")
    val soNo: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("sla_start_time")
    val slaStartTime: String?,
    @SerializedName("sla_end_time")
    val slaEndTime: String?,
    @SerializedName("accepted_date_time")
    val acceptedDateTime: String?,
    @SerializedName("long")
    val long: Double,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("departure_for_site")
    val departureForSite: String?,
    @SerializedName("eta")
    val eta: String?,
    @SerializedName("arrival_for_site")
    val arrivalForSite: String?,
    @SerializedName("resolve_on_site")
    val resolveOnSite: String?,
    @SerializedName("departed_from_site")
    val departedForSite: String?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("product_type_id")
    val productTypeId: Int?,
    @SerializedName("product_category_id")
    val productCategoryId: Int?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("product_type")
    val productType: String?,
    @SerializedName("product_category")
    val productCategory: String?,
    @SerializedName("escalate_type")
    val escalateType: String?,
    @SerializedName("followup_type")
    val followUpType: String?,
    @SerializedName("followup_id")
    val followUpId: String?,

    @SerializedName("csr")
    val csr: String?,
    @SerializedName("action_taken")
    val actionTaken: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("transport_fee")
    val transportFee: String?,
    @SerializedName("lodging_fee")
    val lodgingFee: String?,
    @SerializedName("transport_fee_return")
    val transportFeeReturn: String?,

    @SerializedName("experience_rating")
    val experienceRating: Int?,

    @SerializedName("rating_comment")
    val ratingComment: String?,

    @SerializedName("dealer_acknowledge")
    val dealerAcknowledge: Int?,
    @SerializedName("service_caterory_1")
    val serviceCategory1: String?,
    @SerializedName("service_caterory_2")
    val serviceCategory2: String?,
    @SerializedName("service_caterory_3")
    val serviceCategoryA: String?,
    @SerializedName("service_caterory_4")
    val serviceCategoryB: String?,
    @SerializedName("service_response_rating")
    val serviceResponseRating: Int?,
    @SerializedName("service_resolution_rating")
    val serviceResolutionRating: Int?,
    @SerializedName("quality_rating")
    val qualityRating: Int?,
    @SerializedName("communication_rating")
    val communicationRating: Int?,
    @SerializedName("average_rating")
    val averageRating: Float?,

    @SerializedName("csr_manual_sign_off")
    val csrManualSignOff: Int?,

    @SerializedName("mileage_go")
    val mileageGo: Int?,
    @SerializedName("go_fee")
    val goFee: Float?,
    @SerializedName("mileage_return")
    val mileageReturn: Int?,
    @SerializedName("return_fee")
    val returnFee: Float?,
    @SerializedName("total_mileage")
    val totalmileage: Int?,
    @SerializedName("total_fee")
    val totalFee: Float?,

    @SerializedName("organization_logo_s3")
    val organizationLogoS3: String,

    @SerializedName("uploads")
    val uploads: List<UploadFile>?,
    @SerializedName("parts")
    val parts: List<ReplacedPart>?,
    @SerializedName("so_replacements")
    val soReplacement: List<ChangeRequest>?,
    @SerializedName("so_site")
    val soSite: SoSite?,
    @SerializedName("incident")
    val incident: SoIncident?,
    @SerializedName("service_request")
    val soServiceRequest: SoServiceRequest?,
    @SerializedName("problem_ticket")
    val soProblemTicket: SoProblemTicket?,
    @SerializedName("release_ticket")
    val soReleaseTicket: SoReleaseTicket?,
    val filter: Boolean = false,
    val month: MonthString? = null
) : Serializable {
    // parsedState is recomputed through States.getState on every read, so meetFilter may parse the
    // same string once per selected filter.
    val parsedState get() = States.getState(state)

    // Any code that turns the order into text sees only the SO number, not the whole data class
    // dump.
    override fun toString(): String {
        return soNo
    }

    // The result is a string resource id: filtered_results when filter is set, otherwise 0, which
    // stands for no resource.
    val sectionName: Int
        get() {
            if (filter) {
                return R.string.filtered_results
            }
            return 0
        }

    // Splits orders into two groups by comparing the raw state string with the names of NEW,
    // ASSIGN, REASSIGN and ACCEPT. Those give 0, and every other string, including unknown ones,
    // gives 1.
    val sectionId: Int
        get() {
            val state = state
            if (state == States.NEW.toString() ||
                state == States.ASSIGN.toString() ||
                state == States.REASSIGN.toString() ||
                state == States.ACCEPT.toString()
            ) {
                return 0
            }
            return 1
        }

    // Starts from the incident site's latitude, or 0.0, and lets each later ticket's site
    // overwrite it, so the release ticket wins. For example, incident 3.1 and problem ticket 1.3
    // with no release site gives 1.3. It never reads the top-level soSite or the order's own lat.
    val locationLat: Double
        get() {
            var lat = incident?.soSite?.lat ?: 0.0
            soServiceRequest?.soSite?.let { lat = it.lat }
            soProblemTicket?.soSite?.let { lat = it.lat }
            soReleaseTicket?.soSite?.let { lat = it.lat }
            return lat
        }

    // Uses the same override order as locationLat, and gives 0.0 when no linked ticket has a site.
    val locationLong: Double
        get() {
            var long = incident?.soSite?.long ?: 0.0
            soServiceRequest?.soSite?.let { long = it.long }
            soProblemTicket?.soSite?.let { long = it.long }
            soReleaseTicket?.soSite?.let { long = it.long }
            return long
        }

    // Yields the incident's onSiteResolutionStartTime, or null when there is no incident or it
    // carries none.
    val incidentSlaTime: String?
        get() {

            return if (incident?.onSiteResolutionStartTime == null || incident?.onSiteResolutionStartTime == "0002") {
                incident?.onSiteResolutionStartTime
            } else {
                incident?.onSiteResolutionStartTime

            }
        }

    // The service request, problem ticket and release ticket getters all return the order's own
    // slaEndTime. They differ only in which ticket must be present, and they return null
    // otherwise.
    val serviceRequestSlaTime: String?
        get() {
            if (soServiceRequest != null) {
                return slaEndTime
            }
            return null
        }

    val problemTicketSlaTime: String?
        get() {
            if (soProblemTicket != null) {
                return slaEndTime
            }
            return null
        }

    val releaseTicketSlaTime: String?
        get() {
            if (soReleaseTicket != null) {
                return slaEndTime
            }
            return null
        }

    // Applies OR logic: the first selected filter that matches returns true, and an empty list
    // returns false. Filter options not handled in the when are skipped.
    fun meetFilter(currentFilters: List<FilterOptions>): Boolean {
        for (filter: FilterOptions in currentFilters) {
            when (filter) {
                // The NEW filter matches orders in the ASSIGN state, not the NEW state.
                FilterOptions.NEW -> {
                    if (parsedState == States.ASSIGN) {
                        return true
                    }
                }
                FilterOptions.ACCEPTED -> {
                    if (parsedState == States.ACCEPT) {
                        return true
                    }
                }
                FilterOptions.CHECKED_IN -> {
                    if (parsedState == States.CHECK_IN) {
                        return true
                    }
                }
                FilterOptions.EN_ROUTE -> {
                    if (parsedState == States.EN_ROUTE) {
                        return true
                    }
                }
                FilterOptions.FOLLOW_UP -> {
                    if (parsedState == States.FOLLOW_UP) {
                        return true
                    }
                }
                FilterOptions.ON_HOLD -> {
                    if (parsedState == States.HOLD_ON) {
                        return true
                    }
                }
                // RESOLVED covers all three resolution states: by phone, without parts and with
                // parts.
                FilterOptions.RESOLVED -> {
                    if (
                        parsedState == States.RESOLVE_BY_PHONE ||
                        parsedState == States.RESOLVE_WITHOUT_PARTS ||
                        parsedState == States.RESOLVE_WITH_PARTS
                    ) {
                        return true
                    }
                }
                else -> {
                }
            }
        }
        return false
    }

    // Header text for history lists, built by month.format(); it is null when no month was set.
    val historySectionName: String?
        get() {
            if (month != null) {
                return month.format()
            }
            return null
        }

    // Reads only the incident's createdAt, so orders without an incident give null even though the
    // order has its own createdAt.
    val timeCreated: String?
        get() {
            return incident?.createdAt
        }

    // The top-level soSite wins outright. Otherwise a later ticket replaces the result even when
    // its own soSite is null. For example, an incident with a site plus a service request without
    // one gives null, unlike locationLat.
    val site: SoSite?
        get() {
            var site: SoSite? = incident?.soSite
            soServiceRequest?.let { site = it.soSite }

            soProblemTicket?.let { site = it.soSite }

            soReleaseTicket?.let { site = it.soSite }

            if (soSite != null) {
                return soSite
            } else {
                return site
            }
        }

    // Later tickets take precedence: release ticket, problem ticket, service request, then incident
    val countryId get() = soReleaseTicket?.soSite?.countryId ?: soProblemTicket?.soSite?.countryId ?: soServiceRequest?.soSite?.countryId ?: incident?.soSite?.countryId ?: 0
    // The release ticket is not consulted here. The problem ticket requester comes first, then the
    // service request requester, then the incident caller, then "N/A".
    val reporterName get() = soProblemTicket?.requesterName ?: soServiceRequest?.requesterName ?: incident?.callerName ?: "N/A"
    val reporterContact get() = soProblemTicket?.requesterContact ?: soServiceRequest?.requesterContact ?: incident?.callerPhoneNumber ?: "N/A"
    // The top-level soSite's timezone wins. Otherwise the same later-overrides-earlier order as
    // locationLat applies. "Asia/Kuala_Lumpur" is used only when neither the incident nor any
    // later ticket has a site.
    val timezone: String
        get() {
            var site = incident?.soSite?.let { it.siteTimezone.toString() } ?: "Asia/Kuala_Lumpur"
            soServiceRequest?.soSite?.let { site = it.siteTimezone.toString() }


            soProblemTicket?.soSite?.let { site = it.siteTimezone.toString() }

            soReleaseTicket?.soSite?.let { site = it.siteTimezone.toString() }


            if (soSite != null) {
                return soSite.siteTimezone.toString()
            } else {
                return site
            }
        }

    // Precedence is release number, then problem ticket number, then service request number, then
    // incident number, then "N/A". For example, a service request srNo "SR1" with a problem ticket
    // whose ptNo is null gives "SR1".
    val assignmentNo: String
        get() {
            var assignmentNo = incident?.incidentNo ?: "N/A"
            soServiceRequest?.srNo?.let {
                Log.d("kolp", "in")
                assignmentNo = it
            }
            return soReleaseTicket?.releaseNo ?: soProblemTicket?.ptNo ?: assignmentNo
        }
    // Each ticket type supplies severity from a different field: priorityText for release tickets
    // and service requests, urgency for problem tickets, and severityName for incidents.
    val assignmentSeverityName get() = soReleaseTicket?.priorityText ?: soProblemTicket?.urgency ?: soServiceRequest?.priorityText ?: incident?.severityName ?: "N/A"
    // Gives 0 when no linked ticket supplies a status.
    val assignmentStatus get() = soReleaseTicket?.status ?: soProblemTicket?.status ?: soServiceRequest?.status ?: incident?.status ?: 0
    // When any of the three non-incident tickets exists, this yields slaEndTime. Only a null
    // slaEndTime, or the absence of all three tickets, reaches the incident's resolution start
    // time.
    val assignmentSlaTime get() = releaseTicketSlaTime ?: problemTicketSlaTime ?: serviceRequestSlaTime ?: incidentSlaTime
    // Uses the same chain as assignmentSlaTime but ends with the incident's
    // onSiteResponseStartTime instead of its resolution start time.
    val assignmentResponseTime get() = releaseTicketSlaTime ?: problemTicketSlaTime ?: serviceRequestSlaTime ?: incident?.onSiteResponseStartTime
    // Evaluates to the order's own slaStartTime in every case, whether or not an incident is
    // linked.
    val assignmentSlaStartDate get() = incident?.let { slaStartTime } ?: slaStartTime
    // A constant resource id used as the header for search result lists.
    val searchSectionName: Int get() = R.string.search_results
}
