package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, because Gson leaves absent keys null. Property names differ from JSON
 * keys, so keep the annotations when renaming.
 */
data class CiPropertyData(

        @SerializedName("id")
        val id: Int?,

        @SerializedName("ci_sn")
        val ciSN: String?,

        @SerializedName("ci_name")
        val ciName: String?,

        @SerializedName("part_number")
        val partNo: String?,

        @SerializedName("ci_condition")
        val ciCondition: String?,

        @SerializedName("image_url")
        val imgUrl: String?,

        @SerializedName("model")
        val model: String?,

        @SerializedName("capacity")
        val capacity: String?

) : Serializable
