/*
 * Gson model of one organization, including its status flag and its list of supported countries.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvOrgData(

        @SerializedName("organization_id")
        val organizationId: Int,
        @SerializedName("organization_name")
        val organizationName: String,
        @SerializedName("organization_status")
        val organizationStatus: Boolean,
        @SerializedName("organization_supported_countries")
        val orgCountry: List<OrgCountry>
) : Serializable{

        /**
         * Returns just the name, so any string conversion of this object shows the organization
         * name alone.
         */
        override fun toString(): String {
                return organizationName
        }
}
