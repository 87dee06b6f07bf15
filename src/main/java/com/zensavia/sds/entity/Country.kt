/*
 * Gson-mapped, Serializable country record with an id, display text and a name.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Country(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val text: String,
        @SerializedName("name")
        val name: String) : Serializable {
    /**
     * Returns only text, not name or id, so any string conversion shows that field alone.
     */
    override fun toString(): String {
        return "$text"
    }
}
