/*
 * Declares the second dashboard's load actions. Every one except the month load takes a silent
 * flag, and the list loads also take a page number.
 */
package com.zensavia.sds.mvp.dashboardV2

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.MonthString

interface IDashboardNewPresenter : DataBasePresenter<IDashboardNewView> {
    fun loadAllSOCurrentMonth(monthString: MonthString, page: Int)
    fun loadMTDServisRating(silent: Boolean)
    fun loadMTDSlaStatus(silent: Boolean)
    fun loadAllUserSO(silent: Boolean, page: Int)
    fun loadAllUnreturned(userId: Int, silent: Boolean, page: Int)
    fun loadAllInboundItem(silent: Boolean, page: Int)
}
