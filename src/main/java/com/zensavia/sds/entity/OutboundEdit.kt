/*
 * Carries the editable fields of one outbound record as nullable strings that Gson maps to and
 * from JSON.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property names differ from the snake_case JSON keys, so the SerializedName annotations
 * decide the mapping.
 */
data class OutboundEdit(
        @SerializedName("trx_no")
        val trxNo : String?,

        @SerializedName("cn_no")
        val cnNo : String?,

        @SerializedName("transporter")
        val transporter : String?,

        @SerializedName("destination")
        val destination : String?,

        @SerializedName("assignee")
        val assignee : String?,

        @SerializedName("misc")
        val misc : String?
) : Serializable {
}
