/*
 * Bundles the inputs for resolving a service order: resolution text, fees, mileage, engineer and
 * rating, product and service category ids, plus lists of replaced parts, part inventory and
 * uploaded files.
 */
package com.zensavia.sds.entity

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists, and each instance gets
 * its own empty ArrayLists. Null in a nullable field means no value was given.
 */
data class ServiceOrderResolveForm(
        var reason: String? = null,
        var csr: String? = null,
        var withParts: Boolean = false,
        var eta: String? = null,
        var remarks: String? = null,
        var actionTaken: String? = null,
        var dateSet: String? = null,
        var mileageGo: Int? = null,
        var goFee: Float? = null,
        var engineerId: String? = null,
        var rate: Int? = null,
        var parts: MutableList<ReplacedPart> = ArrayList(),
        var partsInv: MutableList<ReplacePartsInv> = ArrayList(),
        var files: MutableList<UploadedFile> = ArrayList(),
        var transportFee: Float? = null,
        var lodgingFee: Float? = null,
        var productDescription: String? = null,
        var productId: Int? = null,
        var productTypeId: Int? = null,
        var productCategoryId: Int? = null,
        var productBreakdownId: Int? = null,
        var serviceCategory1Id: Int? = null,
        var serviceCategory2Id: Int? = null,
        var serviceCategory3Id: String? = null,
        var serviceCategory4Id: String? = null
) : Serializable
