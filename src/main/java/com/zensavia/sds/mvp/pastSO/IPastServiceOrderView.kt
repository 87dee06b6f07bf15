/*
 * Callbacks a presenter uses to show the past service order list or toggle an empty placeholder.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.PastServiceOrderData

interface IPastServiceOrderView : IBaseDataView {
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun showPastServiceOrder(list: List<PastServiceOrderData>?)
}
