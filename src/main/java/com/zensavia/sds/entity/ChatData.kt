/*
 * Maps chat JSON for an incident to its number, an integer status and participant strings, using
 * Gson key names.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

data class ChatData (

        @SerializedName("incident_no")
        val incidentNo: String,

        @SerializedName("status")
        val status: Int,

        @SerializedName("participants")
        val participants: List<String>

)
