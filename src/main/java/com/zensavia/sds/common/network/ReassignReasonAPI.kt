/*
 * Fetches the reasons that can be given when reassigning, parsed as a JSON array of
 * ReassignReason.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ReassignReason
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface ReassignReasonAPI {

    @GET
    @Headers("Content-Type: application/json")
    fun reason(@Url url:String, @Header("Authorization") apiKey: String):Observable<List<ReassignReason>>
}
