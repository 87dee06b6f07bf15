package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm

/**
 * Top-level vars: one list per process, shared by every screen and outliving any single activity
 * instance.
 */
var selectedPart: MutableList<ReplacedPart> = ArrayList()

var replacePartChildList: MutableList<ServiceOrderReplacePartsForm> = ArrayList()
