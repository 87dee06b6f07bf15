/*
 * Gson-mapped, Serializable result that holds the "success" flag of a transfer call.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CiTransferResponse(

        @SerializedName("success")
        val success: Boolean

) : Serializable
