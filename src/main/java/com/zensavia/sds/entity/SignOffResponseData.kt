/*
 * Maps one sign-off record from JSON with Gson, binding each snake_case key named in
 * @SerializedName to a camelCase property, for example so_no to soNo.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so a parsed record can be written and read back through Java object serialization.
 */
data class SignOffResponseData(
        @SerializedName("id") val id: Int,
        @SerializedName("so_no") val soNo: String,
        @SerializedName("csr_manual_sign_off") val csrManualSignOff: String,
        @SerializedName("csr_fe_name") val csrFeName: String,
        @SerializedName("csr_fe_ic") val csrFeIc: String,
        @SerializedName("csr_fe_signature") val csrFeSignature: String,
        @SerializedName("csr_dealer_name") val csrDealerName: String,
        @SerializedName("csr_dealer_ic") val csrDealerIc: String,
        @SerializedName("csr_dealer_signature") val csrDealerSignature: String,
        @SerializedName("csr_link") val csrLink: String
) : Serializable {

}
