/*
 * Wraps a checkout time that stays null when the JSON value is missing or null.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutTimer (

        @SerializedName("fe_checkout_time")
        val checkoutTime: Long?

) : Serializable
