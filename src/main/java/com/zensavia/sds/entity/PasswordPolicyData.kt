/*
 * Holds password rules and login lockout settings parsed by Gson; every field is nullable, so a
 * missing key yields null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property names are shortened from their JSON keys; for example, numericCase reads
 * at_least_one_digit and maxLogin reads max_login_attempt.
 */
data class PasswordPolicyData(

        @SerializedName("min_password_length")
        val minPasswordLength: Int?,

        @SerializedName("at_least_one_uppercase_character")
        val upperCase: Boolean?,

        @SerializedName("at_least_one_lowercase_character")
        val lowerCase: Boolean?,

        @SerializedName("at_least_one_digit")
        val numericCase: Boolean?,

        @SerializedName("at_least_one_special_character")
        val specialCase: Boolean?,

        @SerializedName("max_login_attempt")
        val maxLogin: Int?,

        @SerializedName("lockout_period")
        val lockoutPeriod: Int?

) : Serializable {
}
