/*
 * Holds one record that Gson builds from JSON by matching each property to the key in its
 * SerializedName annotation. Serializable lets the whole object be written out with Java
 * serialization.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * soId and soNo are the only nullable properties here, but Gson can still leave the other
 * reference properties null when their keys are missing from the JSON.
 */
data class ServiceRating(
    @SerializedName("inc_id")
    val incidentId: Int,
    @SerializedName("inc_no")
    val incidentNo: String,
    @SerializedName("so_id")
    val soId: Int?,
    @SerializedName("so_no")
    val soNo: String?,
    @SerializedName("is_incident")
    val isIncident: Boolean,
    @SerializedName("dealer_acknowledge")
    val dealerAcknowledge: Int,
    @SerializedName("assignee_id")
    val assigneeId: Int,
    @SerializedName("assignee_name")
    val assigneeName: String,
    @SerializedName("profile_pic")
    val assigneeImageLink: String

) :
    Serializable
