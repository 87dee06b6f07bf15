/*
 * Pairs a nullable ciId with a nullable ciName, without serialized names.
 */
package com.zensavia.sds.entity

data class FEInvList(
    var ciId: Int?,
    var ciName: String?

)
