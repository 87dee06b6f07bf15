/*
 * Serializable record for one transfer, mapped by Gson from the transfer_id, trx_no and ci_sn
 * keys; every field may be absent.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InboundReceived(@SerializedName("transfer_id")
                           var id: Int? = null,
                           @SerializedName("trx_no")
                           var trxNo: String? = null,
                           @SerializedName("ci_sn") var ciSn: String? = null) : Serializable
