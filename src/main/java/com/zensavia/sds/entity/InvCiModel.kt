/*
 * Wraps a model payload that the JSON nests under a top-level "data" key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvCiModel(
        @SerializedName("data") val ciModel: InvCiModelData
) : Serializable
