package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson wrapper that maps the JSON "data" array to a list of assignee entries.
 */
data class Assignee(
    @SerializedName("data")
    val assignee: List<AssigneeData>): Serializable
