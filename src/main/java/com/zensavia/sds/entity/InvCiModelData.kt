/*
 * Maps the JSON "models" array to a list of strings kept in the singular-named model property.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvCiModelData(
        @SerializedName("models") val model: List<String>
) : Serializable
