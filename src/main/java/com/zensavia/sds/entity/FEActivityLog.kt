/*
 * Gson-mapped activity log entry; isFirst has no serialized name and defaults to false.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FEActivityLog(

    @SerializedName("action_date")
    var date: String? = null,

    @SerializedName("activity")
    var activity: String? = null,

    @SerializedName("description")
    var desc: String? = null,

    var isFirst:Boolean? = false
) :
    Serializable
