/*
 * Declares the data calls behind the second dashboard, each returning an Observable: history
 * months, month-to-date rating and SLA status, plus paged service order, inbound and inventory
 * lists.
 */
package com.zensavia.sds.mvp.dashboardV2

import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.MTDRating
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.SlaStatus
import io.reactivex.Observable

interface IDashboardNewModel {
    fun getAllMonthStringFE(): Observable<List<MonthString>>
    fun getMTDRating(): Observable<MTDRating>
    fun getSlaStatus(): Observable<SlaStatus>
    fun getAllSO(monthString: MonthString, page: Int): Observable<ServiceOrderListing>
    /**
     * Every argument here is nullable, page included, unlike the other paged calls.
     */
    fun getAllServiceOrders(
        state: String?,
        severity: String?,
        sort: String?,
        sortDir: String?,
        page: Int?
    ): Observable<ServiceOrderListing>
    fun getAllInboundItem(page: Int): Observable<Inbound>
    fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci>
}
