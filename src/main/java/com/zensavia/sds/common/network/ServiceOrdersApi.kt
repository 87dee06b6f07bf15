/*
 * Retrofit calls for the service-order list with its filters, sorting and page, for one order's
 * detail, and for modifySoEta. All of them use a url and an Authorization value that the caller
 * builds.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.ServiceOrderListing
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ServiceOrdersApi {

    /**
     * Null filters are left out of the query string by Retrofit.
     */
    @GET
    @Headers("Accept: application/json")
    fun getList(@Url url: String, @Header("Authorization") apiKey: String, @Query("state") state: String?, @Query("severity") severity: String?, @Query("sort") sort: String?, @Query("sort_dir") sortDir: String?, @Query("page") page: Int?): Observable<ServiceOrderListing>

    /**
     * The url alone identifies the order to fetch; no query parameters are added.
     */
    @GET
    @Headers("Accept: application/json")
    fun getSo(@Url url: String, @Header("Authorization") apiKey: String): Observable<ServiceOrderDetailData>

    /**
     * Replies with the same detail type as getSo, and the map is sent as a JSON object.
     */
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun modifySoEta(@Url url: String, @Header("Authorization") apiKey: String, @Body metadata: Map<String, String>): Observable<ServiceOrderDetailData>
}
