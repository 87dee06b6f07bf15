/*
 * Holds the fields of one chosen outbound record as serializable nullable values, all defaulting
 * to null.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import java.io.Serializable

data class OutboundSelected(
      var trxNo: String? = null,
      var cnNo: String? = null,
      var transporter: String? = null,
      var destination: String? = null,
      var assignee: String? = null,
      var misc: String? = null,
      var assigneeType: List<String>? = null
) : Serializable
