/*
 * Gson-mapped product type holding an id, display text and a separate product name.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val name: String,
    @SerializedName("product_name")
    val productName: String
) : Serializable {
    /**
     * String form is only the text field; id and productName are left out.
     */
    override fun toString(): String {
        return name
    }
}
