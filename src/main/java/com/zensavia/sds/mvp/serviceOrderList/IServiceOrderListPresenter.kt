/*
 * Presenter for the service order list, also acting as card presenter; loads one page, optionally
 * silently.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IServiceOrderCardPresenter

interface IServiceOrderListPresenter : DataBasePresenter<IServiceOrderListView>,IServiceOrderCardPresenter {
    fun loadAllServiceOrders(silent:Boolean,page:Int)
}
