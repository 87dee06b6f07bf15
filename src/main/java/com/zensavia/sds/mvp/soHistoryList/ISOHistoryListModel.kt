/*
 * Contract for fetching one page of a month's service order history as an Observable.
 */
package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing

import io.reactivex.Observable

interface ISOHistoryListModel {
    fun getHistory(month: MonthString, page: Int): Observable<ServiceOrderListing>
}
