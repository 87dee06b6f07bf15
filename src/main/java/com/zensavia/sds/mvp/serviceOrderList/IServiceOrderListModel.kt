/*
 * Model contract fetching one page of service orders; every filter, sort and page argument is
 * nullable.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.entity.ServiceOrderListing

import io.reactivex.Observable

interface IServiceOrderListModel {
    fun getAllServiceOrders(state: String?, severity: String?, sort: String?, sortDir: String?, page: Int?): Observable<ServiceOrderListing>
}
