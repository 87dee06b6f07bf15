/*
 * Passes the search word unchanged to the repository's matched service order call and returns its
 * Observable, adding no threading or caching.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable
import javax.inject.Inject

class SearchModel @Inject constructor(private val repository: IRepository) : ISearchModel {
    override fun getAllMatchedServiceOrders(word: String): Observable<ServiceOrderListing> = repository.apiGetMatchedServiceOrders(word)
}
