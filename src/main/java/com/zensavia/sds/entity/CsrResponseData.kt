/*
 * Gson-mapped, Serializable payload that carries an error flag and message text from the "data"
 * object.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CsrResponseData (

        @SerializedName("error")
        val error: Boolean,

        @SerializedName("message")
        val message: String
) : Serializable
