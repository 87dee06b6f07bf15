/*
 * Wraps the list that Gson decodes from the response's top-level data key.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SignOffResponse(
    @SerializedName("data")
    val data: List<SignOffResponseData>
) :
    Serializable
