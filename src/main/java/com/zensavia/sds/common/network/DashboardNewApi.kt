/*
 * Retrofit interface with two GETs, one for the SLA status and one for the MTD rating, each to a
 * URL supplied by the caller with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.MTDRating
import com.zensavia.sds.entity.SlaStatus
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface DashboardNewApi {


    @Headers("Accept: application/json")
    @GET
    fun getSlaStatus(@Url url: String, @Header("Authorization") authHeader: String): Observable<SlaStatus>

    @Headers("Accept: application/json")
    @GET
    fun rating(@Url url: String, @Header("Authorization") authHeader: String): Observable<MTDRating>

}
