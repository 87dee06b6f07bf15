/*
 * Retrofit interface that fetches CiChange data with a GET, adding the so_no string and the
 * numeric site_id as query parameters to the caller-supplied URL.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.CiChange
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface CiChangeApi {

    @GET
    @Headers("Accept: application/json")
    fun getSiteAsset(@Url url: String, @Header("Authorization") authHeader: String
                      , @Query("so_no") so_no: String, @Query("site_id") site_id: Int): Observable<CiChange>
}
