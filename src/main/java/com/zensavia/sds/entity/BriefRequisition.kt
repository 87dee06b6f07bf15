/*
 * Pairs a requisition status and count with RequisitionDataParent rows; every field is mutable and
 * defaults to null.
 */
package com.zensavia.sds.entity

import java.io.Serializable

data class BriefRequisition(
           var reqStatus: String? = null,
           var count: Int? = null,
           var reqRow: List<RequisitionDataParent>? = null
) : Serializable
