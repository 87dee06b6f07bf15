/*
 * Retrofit search over service orders. word goes out as the search query parameter, which Retrofit
 * URL-encodes, and the reply has the same listing shape as the filtered list.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface ServiceOrdersSearchApi {

    @GET
    @Headers("Accept: application/json")
    fun get(@Url url: String, @Header("Authorization") apiKey: String, @Query("search") word: String): Observable<ServiceOrderListing>
}
