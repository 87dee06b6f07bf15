/*
 * Category id and text label parsed by Gson.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceCategory1(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val name: String) : Serializable {

    /**
     * String conversion yields only the category text, never the id.
     */
    override fun toString() = name
}
