/*
 * One past service order read from JSON by Gson. Every field is a nullable String, so callers must
 * handle null for any key the response leaves out.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets a whole instance go through Java serialization.
 */
data class PastServiceOrderData(
		@SerializedName("so_no")
		val soNo: String?,
		@SerializedName("resolution_time")
		val resolutionTime: String?,
		@SerializedName("resolve_type")
		val resolveType: String?,
		@SerializedName("summary")
		val summary: String?,
		@SerializedName("description")
		val description: String?,
		@SerializedName("fe_name")
		val feName: String?,
		@SerializedName("action_taken")
		val actionTaken: String?,
		@SerializedName("remarks")
		val remarks: String?
) : Serializable
