/*
 * Mutable, Serializable record of one faulty-to-replacement part swap. The activity fills it field
 * by field and returns it whole in its result Intent, and every field is nullable so a skipped
 * side can stay null.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.SiteAssetLabel

import java.io.Serializable

data class ServiceOrderReplacePartsForm(
      var newPartName: String? = null,
  var oldPartName: String? = null,
  var newPartId: Int? = null,
  var oldPartId: Int? = null,
  var newPartSerial: String? = null,
  var oldPartSerial: String? = null,
  var partProduct : Product? = null,
  var partType : ProductType? = null,
  var partCategory : ProductCategory? = null,
  var assetlabel : List<SiteAssetLabel>? = ArrayList(),
       var layoutId : Int? = null,
      var layoutName : String? = null,
      var labelId: Int? = null) : Serializable
