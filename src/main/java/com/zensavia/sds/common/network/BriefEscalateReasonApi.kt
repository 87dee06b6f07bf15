/*
 * Retrofit interface that fetches the list of BriefEscalateReason entries as an Observable from a
 * full URL given by the caller, with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BriefEscalateReason
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface BriefEscalateReasonApi {

    @Headers("Accept: application/json")
    @GET
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<List<BriefEscalateReason>>
}
