/*
 * Holds a country id and name from JSON, and toString returns only the name, so anything printing
 * the object shows just that.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrgCountry(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
) : Serializable {
    override fun toString(): String {
        return name
    }
}
