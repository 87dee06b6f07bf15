/*
 * Letterhead details parsed by Gson, with each snake_case key mapped to a camelCase property;
 * letterhead_id must be a JSON number to fit the Int field, and the rest are strings.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LetterHeadData(
    @SerializedName("letterhead_id")
    val letterHeadId: Int,
    @SerializedName("letterhead_name")
    val letterHeadName: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("company_reg_no")
    val companyRegNo: String,
    @SerializedName("company_address")
    val companyAddress: String
) : Serializable
