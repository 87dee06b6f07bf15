/*
 * Response envelope; its data field holds the subscription flags.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionRespond(
        @SerializedName("data") val data: SubscriptionRespondData
)
