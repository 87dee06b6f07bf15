/*
 * Retrofit interface that fetches the list of BriefFollowUpReason entries as an Observable from a
 * full URL given by the caller, with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BriefFollowUpReason
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface BriefFollowUpReasonApi {

    @Headers("Accept: application/json")
    @GET
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<List<BriefFollowUpReason>>
}
