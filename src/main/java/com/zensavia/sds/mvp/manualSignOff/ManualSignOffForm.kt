/*
 * Mutable holder for the sign-off fields, filled by the activity; the two signature fields take
 * the paths of cached PNG files.
 */
package com.zensavia.sds.mvp.manualSignOff

data class ManualSignOffForm(var soId: String? = null,
                             var feName: String? = "",
                             var feSignature: String? = "",
                             var dealerName: String? = null,
                             var dealerIc: String? = null,
                             var dealerSignature: String? = null)
