/*
 * Lists the callbacks the presenter drives: select-all, the ordered breakdown list, empty-holder
 * toggling and button state, alongside IBaseDataView's online and content calls.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CiBreakdownData

interface ICiRequestPage3View : IBaseDataView{
    fun clickSelectAll()
    fun showAssetList(siteLayoutAsset: MutableList<CiBreakdownData?>)
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun showButton(button: Boolean)

}
