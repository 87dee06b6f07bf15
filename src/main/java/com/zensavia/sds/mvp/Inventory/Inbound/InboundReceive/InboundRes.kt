/*
 * Payload that the presenter hands to the model: an operation string and the list of
 * InboundReceived entries, both nullable.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InboundRes(@SerializedName("operation")
                      var operation: String? = null,
                      @SerializedName("inbounds")
                      var inbounds: List<InboundReceived>? = null) : Serializable
