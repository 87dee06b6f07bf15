/*
 * Retrofit interface that fetches the list of BriefVendor entries as an Observable from a
 * caller-supplied URL, with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BriefVendor
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface BriefVendorsApi {

    @Headers("Accept: application/json")
    @GET
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<List<BriefVendor>>
}
