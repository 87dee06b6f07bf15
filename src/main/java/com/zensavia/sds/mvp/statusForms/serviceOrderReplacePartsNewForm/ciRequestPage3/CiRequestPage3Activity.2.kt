package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import android.widget.CheckBox

import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm

/**
 * Shared by every row: cbClick adds and removes copies here, and an empty set disables the
 * presenter's button.
 */
var assetCollection: MutableSet<CiBreakdownData> = mutableSetOf()
var sAsset: CiBreakdownData? = null
var assetLabel: SiteLayoutAssetData? = null
var layout: SiteLayoutData? = null
var cbStatus = false
var selectedPart: MutableList<ServiceOrderReplacePartsForm> = mutableListOf()
var selectAllCB: CheckBox? = null
