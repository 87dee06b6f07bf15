package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.ServiceOrderResolveForm
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm

/**
 * Top-level properties hold one copy per process. Every file that imports them shares it, and it
 * lasts until reassigned, not reset with an activity.
 */
var so: ServiceOrderDetailData? = null
var serviceOrderForm: ServiceOrderResolveForm? = null
internal var layout: SiteLayoutData? = null
internal var assetLabel: SiteLayoutAssetData? = null
var faultypartselect: ArrayList<String> = ArrayList()
var replacepartselect: ArrayList<String> = ArrayList()
var replacePartChildList: List<ServiceOrderReplacePartsForm> = ArrayList()
var allPartCR: List<ServiceOrderReplacePartsForm> = ArrayList()
var selectedPart: List<ReplacedPart> = ArrayList()
