/*
 * Holds one category that Gson reads from the JSON keys "value" and "text", with value kept as a
 * string.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceCategory4(
    @SerializedName("value") val value: String,
    @SerializedName("text") val name: String
) : Serializable {

    /**
     * The string form is the name alone, without the value.
     */
    override fun toString(): String {
        return name
    }

}
