/*
 * Wraps the payload found under the JSON key "data" as a CiChangeData.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CiChange (
    @SerializedName(value="data")
    val data: CiChangeData
) : Serializable
