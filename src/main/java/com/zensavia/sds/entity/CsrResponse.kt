/*
 * Gson wrapper that parses the JSON "data" object into a CsrResponseData instance.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CsrResponse (
        @SerializedName("data")
        val data: CsrResponseData): Serializable
