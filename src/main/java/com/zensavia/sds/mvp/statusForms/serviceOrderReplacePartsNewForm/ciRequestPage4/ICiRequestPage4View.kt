/*
 * View contract the presenter drives: on top of IBaseDataView, it takes the sorted breakdown or
 * inventory list and toggles an empty placeholder.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.entity.FEInventoryData

interface ICiRequestPage4View : IBaseDataView {
    fun showCiBreakDown(inv: List<CiBreakdownData>)
    fun showParentInventory(inv: List<FEInventoryData>)
    fun showEmptyHolder()
    fun hideEmptyHolder()
}
