/*
 * Receives the second dashboard's results: a month's service orders, the rating, the SLA status,
 * and paged service order, unreturned and inbound lists with their totals.
 */
package com.zensavia.sds.mvp.dashboardV2

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.entity.SlaStatusRes

interface IDashboardNewView : IBaseDataView {
    fun showCurrentMonthSO(monthString: MonthString, so: List<ServiceOrderListingData>, totalSo: Int)
    fun showMTDRating(rate: Double)
    fun showSla(sla: SlaStatusRes)
    fun showServiceOrders(so: List<ServiceOrderListingData>, page: Int, totalSO: Int)
    fun showUnreturned(unreturned: List<CiListing>, page: Int, totalCi: Int)
    /**
     * Inbound items arrive as a Set, so equal entries appear only once.
     */
    fun showInbound(inbound: Set<InboundData>, page: Int, totalCi: Int)
}
