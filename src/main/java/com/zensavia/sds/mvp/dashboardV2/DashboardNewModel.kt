/*
 * Thin data layer for the second dashboard. Each method passes its arguments straight to the
 * matching repository call and returns that Observable without transforming, caching or scheduling
 * it, so threading is left to whoever subscribes.
 */
package com.zensavia.sds.mvp.dashboardV2

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.MTDRating
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.SlaStatus
import io.reactivex.Observable
import javax.inject.Inject

class DashboardNewModel @Inject constructor(
    private val repository: IRepository
) : IDashboardNewModel {
    override fun getAllMonthStringFE(): Observable<List<MonthString>> =
        repository.apiGetHistoryMonths()

    /**
     * Pages through the service orders of the given month, passing the page on as is.
     */
    override fun getAllSO(monthString: MonthString, page: Int): Observable<ServiceOrderListing> =
        repository.apiGetHistoryServiceOrders(monthString, page)

    override fun getAllInboundItem(page: Int): Observable<Inbound> {
        return repository.apiGetInboundItem(page)
    }

    /**
     * Pages through the inventory items of one user id.
     */
    override fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci> {
        return repository.apiGetInventorySectionItems(userId, page)
    }

    override fun getMTDRating(): Observable<MTDRating> =
        repository.apiGetMTDRating()

    override fun getSlaStatus(): Observable<SlaStatus> =
        repository.apiGetSLAStatus()

    /**
     * Nullable filters are forwarded unchanged, so how a null is treated depends on the
     * repository.
     */
    override fun getAllServiceOrders(
        state: String?,
        severity: String?,
        sort: String?,
        sortDir: String?,
        page: Int?
    ): Observable<ServiceOrderListing> =
        repository.apiGetServiceOrders(
            state, severity, sort, sortDir, page
        )

}
