/*
 * Declares the search lookup: service orders matching a word, as an Observable.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable

interface ISearchModel {
    fun getAllMatchedServiceOrders(word: String): Observable<ServiceOrderListing>
}
