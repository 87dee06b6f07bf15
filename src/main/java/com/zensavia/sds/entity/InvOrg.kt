/*
 * Gson model wrapping the organization list read from the response's "data" field.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvOrg(

        @SerializedName("data")
        val orgList: List<InvOrgData>
) : Serializable
