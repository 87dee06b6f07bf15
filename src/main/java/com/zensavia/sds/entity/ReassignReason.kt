/*
 * Wraps one reassignment reason that Gson reads from the JSON text key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReassignReason(
    @SerializedName("text")
    val reason: String
) : Serializable {
    /**
     * Converts to the bare reason text when shown as a string.
     */
    override fun toString(): String {
        return reason
    }
}
