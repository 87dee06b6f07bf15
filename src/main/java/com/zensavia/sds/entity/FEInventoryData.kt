package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * orgId holds org_id. Gson ignores Kotlin nullability, so missing keys still give nulls.
 */
data class FEInventoryData (
    @SerializedName("id")
    var id: Int,

    @SerializedName("ci_sn")
    var ciSn: String,

    @SerializedName("ci_name")
    var ciName: String,

    @SerializedName("org_id")
    var orgId: Int

    ) : Serializable
