/*
 * Wraps the password policy settings found under the JSON key data.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PasswordPolicy(

        @SerializedName("data")
        val data: PasswordPolicyData?
) : Serializable
