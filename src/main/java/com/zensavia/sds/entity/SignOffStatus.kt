/*
 * Pairs an so_id with its manual_sign_off flag, read from JSON by Gson.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SignOffStatus(
    @SerializedName("so_id")
    val soId : Int,

    @SerializedName("manual_sign_off")
    val status: Boolean
) : Serializable
