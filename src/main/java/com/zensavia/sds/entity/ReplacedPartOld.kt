/*
 * Holds one replaced-part record, pairing the old part's name and serial with the new one's under
 * a service order id. Gson fills it from the snake_case keys in SerializedName, and the product,
 * type and category arrive both as ids and as nested objects.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and absent keys
 * leave id and serviceOrderId at -1. order has no SerializedName, so its JSON key is order itself.
 * Java serialization succeeds only if the nested types are Serializable too.
 */
data class ReplacedPartOld(@SerializedName("id")
                           var id : Int = -1,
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
                           var partProductId : Int? = null,
                           @SerializedName("product_type_id")
                           var partProductTypeId : Int? = null,
                           @SerializedName("product_category_id")
                           var partProductCategoryId : Int? = null,
                           @SerializedName("product")
                           var partProduct: Product? = null,
                           @SerializedName("product_type")
                           var partProductType: ProductType? = null,
                           @SerializedName("product_category")
                           var partProductCategory: ProductCategory? = null,
                           var order: Int = 0) : Serializable
