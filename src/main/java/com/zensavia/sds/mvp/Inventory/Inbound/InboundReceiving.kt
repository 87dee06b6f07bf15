/*
 * Serializable data class holding an inbound item's details for receiving; every field is nullable
 * and defaults to null, so it can be built empty.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import java.io.Serializable

data class InboundReceiving(var id: Int? = null,
                            var trxNo: String? = null,
                            var ciSn: String? = null,
                            var ciName: String? = null,
                            var source: String? = null,
                            var custodian: String? = null,
                            var cnNo: String? = null) : Serializable
