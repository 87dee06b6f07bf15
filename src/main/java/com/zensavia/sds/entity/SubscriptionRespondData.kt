package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

/**
 * Whether the tenant subscribes to inventory and to the knowledge base. The names keep the
 * server's spelling.
 */
data class SubscriptionRespondData(
        @SerializedName("inv_subscibe") val inv_subscibe: Boolean,
        @SerializedName("kb_subscibe") val kb_subscibe: Boolean
)
