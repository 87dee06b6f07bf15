/*
 * Fetches the CI inventory held by one field engineer, whose id is sent as the fe_id query
 * parameter, and returns it as a Ci object.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.Ci
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface InventoryListingApi {
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun get(@Url url: String, @Header("Authorization") apiKey: String, @Query("fe_id") userId: Int): Observable<Ci>
}
