package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.entity.FeInventory
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.SiteAsset

// Shared state for the replace-parts form screens
var partReplace : List<ReplacedPart>? = null
/**
 * Top-level properties: one copy per process, shared by every screen in this package.
 */
var feInventory :  List<FeInventory> = ArrayList()
var  feFilter :  List<FeInventory> = ArrayList()
var  siteFilter :  List<SiteAsset> = ArrayList()
