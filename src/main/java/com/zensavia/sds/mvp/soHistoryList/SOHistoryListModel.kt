/*
 * Forwards a request for one month and page straight to the repository and returns the
 * repository's Observable unchanged, for the presenter to subscribe to.
 */
package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing

import io.reactivex.Observable

import javax.inject.Inject

class SOHistoryListModel @Inject constructor(private val repository: IRepository) : ISOHistoryListModel {
    override fun getHistory(month: MonthString, page: Int): Observable<ServiceOrderListing> {
        return repository.apiGetHistoryServiceOrders(month, page)
    }
}
