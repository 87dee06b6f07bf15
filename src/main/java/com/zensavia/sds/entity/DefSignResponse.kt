/*
 * Gson-mapped, Serializable result with an error flag and message text, the same shape as
 * CsrResponseData.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefSignResponse (

	@SerializedName("error")
	val error: Boolean,

	@SerializedName("message")
	val message: String
) : Serializable
