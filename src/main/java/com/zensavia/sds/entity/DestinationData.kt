/*
 * Gson-mapped, Serializable destination entry. The id, status and country fields are nullable, so
 * callers must handle them being absent, while value and name are declared non-null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DestinationData(
        @SerializedName("id")
        val destinationId: Int?,
        @SerializedName("value")
        val value: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("status")
        val status: Boolean?,
        @SerializedName("country_id")
        val countryId: Int?,
        @SerializedName("country_name")
        val countryName: String?
) : Serializable {
    /**
     * Returns only name, so string conversion shows the destination name and leaves out id and
     * value.
     */
    override fun toString(): String {
        return "$name"
    }
}
