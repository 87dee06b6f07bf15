/*
 * Holds one row pairing an id with an optional service order id and number.
 */
package com.zensavia.sds

data class ReassigMsgRow(
    val id: Int,
    val so_id: Int?,
    val so_no: String?
)
