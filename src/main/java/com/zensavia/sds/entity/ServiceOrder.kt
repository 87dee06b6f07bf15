/*
 * Maps one field-service job, as Gson reads it from JSON, and lets it be passed between screens as
 * a Serializable. A job can belong to an incident, a service request or a problem ticket. Most
 * accessors resolve a value in a fixed order: they start from the incident or a default, let the
 * service request replace it, and then let the problem ticket replace that, so the last parent
 * present usually wins. The raw state string is mapped to States for list sections and filters,
 * and the trailing fields without @SerializedName hold client-side values such as the history
 * month.
 */
package com.zensavia.sds.entity

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * trailing client fields invSub, filter and month.
 */
data class ServiceOrder(
    @SerializedName("id") val id: Int,
    @SerializedName("so_no") val soNo: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("description") var description: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("state") val state: String,
    @SerializedName("reason") var reason: String?,
    @SerializedName("sla_start_time") val slaStartTime: String?,
    @SerializedName("sla_end_time") var slaEndTime: String?,
    @SerializedName("ola_start_time") val olaStartTime: String?,
    @SerializedName("ola_end_time") val olaEndTime: String?,
    @SerializedName("incident_id") val incidentId: Int,
    @SerializedName("assignment_date") val assignmentDate: String?,
    @SerializedName("long") val long: Double?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("departure_for_site") val departureForSite: String?,
    @SerializedName("eta") val eta: String?,
    @SerializedName("arrival_for_site") val arrivalForSite: String?,
    @SerializedName("resolve_on_site") val resolveOnSite: String?,
    @SerializedName("departed_from_site") val departedFromSite: String?,
    @SerializedName("accepted_date_time") val acceptedDateTime: String?,
    @SerializedName("parts_required") val partsRequired: Int,
    @SerializedName("parts_request_date") val partsRequestDate: String?,
    @SerializedName("stock_request_number") val stockRequestNumber: String?,
    @SerializedName("dispatched_consignment_note") val dispatchedConsignmentNote: String?,
    @SerializedName("parts_dispatched_time") val partsDispatchedTime: String?,
    @SerializedName("dispatched_workgroup") val dispatchedWorkgroup: String?,
    @SerializedName("dispatched_remarks") val dispatchedRemarks: String?,
    @SerializedName("parts_returned") val partsReturned: Int,
    @SerializedName("grn_number") val grnNumber: String?,
    @SerializedName("returned_consignment_note") val returnedConsignmentNote: Any?,
    @SerializedName("parts_returned_time") val partsReturnedTime: Any?,
    @SerializedName("received_workgroup") val receivedWorkgroup: String?,
    @SerializedName("received_remarks") val receivedRemarks: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("created_by_user") val createdByUser: User?,
    @SerializedName("assigned_by_user") val assignedByUser: User?,
    @SerializedName("last_updated_by_user") val lastUpdatedByUser: User?,
    @SerializedName("dispatched_parts_by_user") val dispatchedPartsByUser: User?,
    @SerializedName("received_parts_by_user") val receivedPartsByUser: User?,
    @SerializedName("incident") val incident: Incident?,
    @SerializedName("parts") val parts: List<ReplacedPart>?,
    @SerializedName("action_taken") val actionTaken: String?,
    @SerializedName("remarks") val remarks: String?,
    @SerializedName("csr") val csr: String?,
    @SerializedName("uploads") val uploads: List<com.zensavia.sds.entity.UploadFile>?,
    @SerializedName("organization_logo") val organizationLogo: String?,
    @SerializedName("transport_fee") val transportFeeGo: String?,
    @SerializedName("transport_fee_return") val transportFeeReturn: String?,
    @SerializedName("lodging_fee") val lodgingFee: String?,
    @SerializedName("dealer_acknowledge") val dealerAcknowledge: Int?,
    @SerializedName("service_response_rating") val ratingResponse: Int?,
    @SerializedName("service_resolution_rating") val ratingResolution: Int?,
    @SerializedName("quality_rating") val ratingQuality: Int?,
    @SerializedName("communication_rating") val ratingCommunication: Int?,
    @SerializedName("experience_rating") val experienceRating: Int?,
    @SerializedName("rating_comment") val ratingComment: String?,
    @SerializedName("average_rating") val avgRating: Float?,
    @SerializedName("product") val product: String?,
    @SerializedName("product_type") val product_type: String?,
    @SerializedName("product_category") val product_category: String?,
    @SerializedName("service_category_1_text") val service_category_1: String?,
    @SerializedName("service_category_2_text") val service_category_2: String?,
    @SerializedName("service_category_3_text") val service_category_A: String?,
    @SerializedName("service_category_4_text") val service_category_B: String?,
    @SerializedName("inventory_subscription") val inventory_subscription: Int?,
    @SerializedName("organization_logo_s3") val organizationLogoS3: String?,
    @SerializedName("on_site_resolution_status") val onSiteResolutionStatus: String?,
    @SerializedName("so_replacements") val soReplacement: List<ChangeRequest>?,
    @SerializedName("csr_manual_sign_off") val csrManualSignOff: Int?,
    @SerializedName("mileage_go") val mileageGo: Int?,
    @SerializedName("go_fee") val goFee: Float?,
    @SerializedName("mileage_return") val mileageReturn: Int?,
    @SerializedName("return_fee") val returnFee: Float?,
    @SerializedName("service_request") val serviceRequest: ServiceRequest?,
    @SerializedName("problem_ticket") val problemTicket: ProblemTicket?,
    var invSub: String? = null,
    var filter: Boolean = false,
    var month: MonthString? = null
) : Serializable {


    // Recomputed through States.getState on every read rather than stored, so it always follows
    // the current state string.
    val state_2: States get() = States.getState(state)

    // Replaces the generated data-class toString, so string templates and concatenation show only
    // the SO number.
    override fun toString(): String {
        return soNo
    }

    // Compares the raw state string with the enum names, so a state equal to
    // States.ACCEPT.toString() gives 0 and any other string, including an unknown one, gives 1.
    fun getSectionId(): Int {
        if (state == States.NEW.toString() || state == States.ASSIGN.toString() || state == States.REASSIGN.toString() || state == States.ACCEPT.toString())
            return 0
        return 1
    }


    // A later parent replaces the value only when its own site lat is non-null. For example,
    // incident lat 3.1, service-request lat null and problem-ticket lat 2.5 give 2.5, and with no
    // lat anywhere the result is 0.0.
    fun getLocationLat(): Double {
        var lat = incident?.site?.lat ?: 0.0
        serviceRequest?.site?.lat?.let {
            lat = it
        }
        problemTicket?.site?.lat?.let {
            lat = it
        }
        return lat
    }

    // Uses the same override order and non-null rule as getLocationLat, with 0.0 as the fallback.
    fun getLocationLong(): Double {
        var `long` = incident?.site?.`long` ?: 0.0
        serviceRequest?.site?.`long`?.let {
            `long` = it
        }
        problemTicket?.site?.`long`?.let {
            `long` = it
        }
        return `long`
    }

    // Returns the first incident time in resolution-before-response, on-site-before-help-desk
    // order that is neither null nor "0002". For example, a null on-site resolution time and an
    // on-site response time of "10:00" give "10:00". The last branch returns hdResponseStartTime
    // unchecked.
    fun getIncidentSlaTime(): String? =
        when {
            incident?.onSiteResolutionStartTime != null && incident?.onSiteResolutionStartTime != "0002" -> incident?.onSiteResolutionStartTime
            incident?.onSiteResponseStartTime != null && incident?.onSiteResponseStartTime != "0002" -> incident?.onSiteResponseStartTime
            incident?.hdResolutionStartTime != null && incident?.hdResolutionStartTime != "0002" -> incident?.hdResolutionStartTime
            else -> incident?.hdResponseStartTime

        }


    fun getServiceRequestSlaTime(): String? = serviceRequest?.onSiteResolutionEndTime

    // Problem tickets take the service order's own SLA end time instead of a time from the ticket.
    fun getProblemTicketSlaTime(): String? = if (problemTicket != null) slaEndTime else null

    // Options are checked in list order, and the first one that matches state_2 returns true. An
    // empty list returns false. NEW matches the ASSIGN state, and RESOLVED accepts any of the
    // three resolve states.
    fun meetFilter(currentFilters: List<FilterOptions>): Boolean {
        currentFilters.forEach { option ->
            when (option) {
                FilterOptions.NEW -> {
                    if (state_2 == States.ASSIGN)
                        return true
                }
                FilterOptions.ACCEPTED -> {
                    if (state_2 == States.ACCEPT)
                        return true
                }
                FilterOptions.ON_HOLD -> {
                    if (state_2 == States.HOLD_ON)
                        return true
                }
                FilterOptions.EN_ROUTE -> {
                    if (state_2 == States.EN_ROUTE)
                        return true
                }
                FilterOptions.CHECKED_IN -> {
                    if (state_2 == States.CHECK_IN)
                        return true
                }
                FilterOptions.FOLLOW_UP -> {
                    if (state_2 == States.FOLLOW_UP)
                        return true
                }
                FilterOptions.RESOLVED -> {
                    if (state_2 == States.RESOLVE_BY_PHONE || state_2 == States.RESOLVE_WITHOUT_PARTS || state_2 == States.RESOLVE_WITH_PARTS)
                        return true
                }
                FilterOptions.CHECKED_OUT -> TODO()
                FilterOptions.CHECKED_OUT_2 -> TODO()
                FilterOptions.NONE -> TODO()
            }
        }
        return false
    }

    // Null until month is set on the client side.
    fun getHistorySectionName() = month?.format()

    // Reads only the incident, unlike getAssignmentCreateAt, which also takes service-request and
    // problem-ticket values.
    fun getTimeCreated(): String? {
        return incident?.createdAt
    }

    // Each elvis keeps the previous site only when the next parent has none, so the result is null
    // only when all three parents lack a site.
    fun getSite(): Site? {
        var site = incident?.site
        site = serviceRequest?.site ?: site
        return problemTicket?.site ?: site
    }

    // Unlike the lat and long getters, a later parent overrides as soon as its site object exists,
    // taking that site's countryId directly. With no incident site the default is 0.
    fun getCountryId(): Int {
        var c = incident?.site?.countryId ?: 0
        serviceRequest?.site?.let {
            c = it.countryId
        }
        problemTicket?.site?.let {
            c = it.countryId
        }

        return c
    }


    // "N/A" covers a missing incident and also a null callerName. A present service request
    // overrides with requesterName even when that name is null, while a problem ticket overrides
    // only with a non-null name.
    fun getReporterName(): String? {
        var name: String? = incident?.run {
            this.callerName
        } ?: run {
            "N/A"
        }
        serviceRequest?.let {
            name = it.requesterName
        }
        problemTicket?.requesterName?.let {
            name = it
        }
        return name
    }

    // The service request overrides whenever it is present. A problem ticket supplies
    // requesterEmail instead of a phone number, so the returned contact can be an email address.
    fun getReporterContact(): String {
        var contact = incident?.run {
            this.callerPhoneNumber
        } ?: run {
            "N/A"
        }
        serviceRequest?.let {
            contact = it.requesterContact
        }
        problemTicket?.requesterEmail?.let {
            contact = it
        }
        return contact
    }

    // Falls back to "Asia/Kuala_Lumpur" when the incident, its site or its timezone is missing.
    // Any service-request or problem-ticket site then replaces it.
    fun getTimezone(): String {
        var timezone = incident?.run {
            this.site?.timezone
        } ?: run {
            "Asia/Kuala_Lumpur"
        }
        serviceRequest?.site?.let {
            timezone = it.timezone
        }
        problemTicket?.site?.let {
            timezone = it.timezone
        }
        return timezone
    }

    // Priority runs incident number, then service-request srNo, then problem-ticket problemNo, and
    // "N/A" appears only when the incident or its number is missing and no other parent exists.
    fun getAssignmentNo(): String {
        var no = incident?.run {
            this.incidentNo
        } ?: run {
            "N/A"
        }
        serviceRequest?.run {
            Log.d("kolp", "in")
            no = this.srNo
        }
        problemTicket?.run {
            no = this.problemNo
        }
        return no
    }

    // For problem tickets, the urgency value stands in for a severity name.
    fun getAssignmentSeverityName(): String {
        var no = incident?.run {
            this.severityName
        } ?: run {
            "N/A"
        }
        serviceRequest?.run {
            no = this.severityName
        }
        problemTicket?.run {
            no = this.urgency
        }
        return no
    }


    // Follows the same override order, with 0 when no incident or incident status is available.
    fun getAssignmentStatus(): Int {
        var no = incident?.run {
            this.status
        } ?: run {
            0
        }
        serviceRequest?.run {
            no = this.status
        }
        problemTicket?.run {
            no = this.status
        }
        return no
    }

    // Each elvis keeps the earlier value when the later source is null. For example, an incident
    // SLA "09:00" with a service request whose resolution end time is null stays "09:00".
    fun getAssignmentSlaTime(): String? {
        var sla = getIncidentSlaTime()
        sla = getServiceRequestSlaTime() ?: sla
        sla = getProblemTicketSlaTime() ?: sla


        return sla

    }

    // The fallback is null, so the elvis keeps a missing incident time as null. A present service
    // request then replaces it even when its createdAt is null.
    fun getAssignmentCreateAt(): String? {
        var time = incident?.run {
            this.createdAt
        } ?: run {
            null
        }
        serviceRequest?.run {
            time = this.createdAt
        }
        problemTicket?.run {
            // problem tickets use the service order's own SLA start time
            time = this@ServiceOrder.slaStartTime
        }
        return time


    }


}
