/*
 * Passes the state, severity, sort, sort direction and page values straight to the repository's
 * service order call and returns its Observable unchanged; any of these values may be null.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable
import javax.inject.Inject

class ServiceOrderListModel @Inject constructor(private val repository: IRepository) : IServiceOrderListModel {
    override fun getAllServiceOrders(state: String?, severity: String?, sort: String?, sortDir: String?, page: Int?): Observable<ServiceOrderListing> {
        return repository.apiGetServiceOrders(state, severity, sort, sortDir, page)
    }
}
