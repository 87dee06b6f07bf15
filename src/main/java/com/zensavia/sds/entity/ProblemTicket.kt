/*
 * One problem ticket read from JSON by Gson, with each property bound to its snake_case key
 * through @SerializedName. Dates such as target_date and resolved_at stay as raw strings, and
 * status, impact and urgency keep the server's values unparsed. The only nullable fields are site
 * and the three requester fields.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills the fields by reflection rather than through this constructor, so a missing key can
 * leave null even in a non-null property. Java serialization also needs Site to be Serializable
 * whenever site is set.
 */
data class ProblemTicket (
		@SerializedName("id")
		val id:Int,
		@SerializedName("problem_no")
		val problemNo:String,
		@SerializedName("organization_id")
		val organisationId:Int,
		@SerializedName("summary")
		val summary:String,
		@SerializedName("description")
		val description:String,
		@SerializedName("impact")
		val impact:String,
		@SerializedName("urgency")
		val urgency:String,

		@SerializedName("target_date")
		val targetDate:String,
		@SerializedName("product_id")
		val productId:Int,
		@SerializedName("product_type_id")
		val productTypeId:Int,
		@SerializedName("product_category_id")
		val productCategoryId:Int,
		@SerializedName("status")
		val status: Int,
		@SerializedName("assigned_at")
		val assignedAt:String,
		@SerializedName("resolved_at")
		val resolvedAt:String,
		@SerializedName("created_at")
		val createdAt:String,
		@SerializedName("action_taken")
		val actionTaken:String,
		@SerializedName("remark")
		val remark:String,
		@SerializedName("site")
		val site:Site?,
		@SerializedName("requester_name")
		val requesterName:String?,
		@SerializedName("requester_contact")
		val requesterContact:String?,
		@SerializedName("requester_email")
		val requesterEmail:String?
): Serializable{
}
