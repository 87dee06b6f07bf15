/*
 * One transfer record pairing trx_no with cn_no; both default to null when omitted.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CiTransferData(
    @SerializedName("trx_no")
    val trxNo: String? = null,

    @SerializedName("cn_no")
    val cnNo: String? = null

) : Serializable
