/*
 * Holds one replaced-part record of a service order: the old and new part names and serials, plus
 * product, type and category ids and nested objects. Gson maps the JSON keys named in
 * SerializedName onto these fields. Implementing Serializable lets an instance be passed wherever
 * Java serialization is needed, provided the nested values are serializable too.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Ids start at
 * -1 and the other fields at null or 0. The last five fields have no SerializedName, so Gson
 * matches them by their property names.
 */
data class ReplacedPart(
        @SerializedName("id")
        var id :Int = -1,
        @SerializedName("service_order_id")
        var serviceOrderId : Int = -1,
        @SerializedName("new_part_name")
        var newPartName : String? = null,
        @SerializedName("new_part_serial")
        var newPartSerial : String? = null,
        @SerializedName("old_part_name")
        var oldPartName : String? = null,
        @SerializedName("old_part_serial")
        var oldPartSerial : String? = null,
        @SerializedName("product_id")
        var partProductId: Int? = null,
        @SerializedName("product_type_id")
        var partProductTypeId: Int? = null,
        @SerializedName("product_category_id")
        var partProductCategoryId: Int? = null,
        @SerializedName("product")
        var partProduct: Product? = null,
        @SerializedName("product_type")
        var partProductType: ProductType? = null,
        @SerializedName("product_category")
        var partProductCategory: ProductCategory? = null,
        var child: List<ServiceOrderReplacePartsForm>? = null,
        var order: Int = 0,
        var layoutName: String? = null,
        var layoutId: Int? = null,
        var labelId: Int? = null

):Serializable
