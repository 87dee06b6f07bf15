/*
 * One invitation entry linking an incident_id with an so_id and its so_no string, all non-null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SOInviteList(
        @SerializedName("incident_id")
        val incidentId: Int,
        @SerializedName("so_id")
        val soId: Int,
        @SerializedName("so_no")
        val soNo: String
) : Serializable
