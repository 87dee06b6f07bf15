/*
 * Reads service order history: getMonths lists the months that have history, and getServiceOrders
 * pages through the orders of one month. Both calls take a full endpoint URL and an Authorization
 * value from the caller.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface HistoryApi {

    @GET
    @Headers("Accept: application/json")
    fun getMonths(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<MonthString>>

    /**
     * month, year and page are sent as query parameters, so month 3 and page 2 add history_month=3
     * and page=2 next to history_year.
     */
    @GET
    @Headers("Accept: application/json")
    fun getServiceOrders(@Url url: String, @Header("Authorization") apiKey: String, @Query("history_month") month: Int, @Query("history_year") year: Int, @Query("page") page: Int): Observable<ServiceOrderListing>
}
