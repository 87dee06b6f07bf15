/*
 * Gson-mapped category of an id and display text, serializable as one value.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductCategory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val name: String
) : Serializable {
    /**
     * String conversion yields the bare display text, not the data-class form with the id.
     */
    override fun toString(): String {
        return name
    }
}
