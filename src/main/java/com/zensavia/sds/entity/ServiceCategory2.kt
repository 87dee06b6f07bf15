/*
 * Holds one category that Gson reads from the JSON keys "id" and "text".
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceCategory2(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val name: String
) : Serializable {

    /**
     * The string form is the name alone, without the id.
     */
    override fun toString(): String {
        return name
    }

}
