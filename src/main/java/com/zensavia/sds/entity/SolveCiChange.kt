/*
 * Carries a Gson-decoded reply: a success flag and its accompanying message.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SolveCiChange(
        @SerializedName("success") val success:Boolean,
        @SerializedName("message") val message:String
):Serializable
