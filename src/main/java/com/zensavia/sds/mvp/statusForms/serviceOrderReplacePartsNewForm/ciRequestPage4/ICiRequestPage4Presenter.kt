/*
 * Presenter contract for this page: it adds the two load operations to a DataBasePresenter typed
 * to this page's view.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.CiBreakdownData

interface ICiRequestPage4Presenter : DataBasePresenter<ICiRequestPage4View> {
    fun loadSelectParent(ciSn: String)
    fun loadParentInventory(ciSn: String,selectedCi: List<CiBreakdownData>)
}
