/*
 * Pairs a product id with the display name taken from the JSON key text.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Product(
		@SerializedName("id")
		val id: Int,
		@SerializedName("text")
		val name: String
) : Serializable {
	/**
	 * Returns just the name, so anything that renders items with toString shows it.
	 */
	override fun toString(): String {
		return name
	}
}
