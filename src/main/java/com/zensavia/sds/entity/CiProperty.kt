/*
 * Wraps the one object found under the JSON key data.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

data class CiProperty (
    @SerializedName("data")
    val ciPropertyData: CiPropertyData
)
