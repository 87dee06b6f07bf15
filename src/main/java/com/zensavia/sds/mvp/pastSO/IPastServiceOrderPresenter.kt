/*
 * Presenter contract that requests a site's past service orders for the bound view.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.base.DataBasePresenter

interface IPastServiceOrderPresenter : DataBasePresenter<IPastServiceOrderView> {
    fun getPastServiceOrder(siteId: Int)
}
