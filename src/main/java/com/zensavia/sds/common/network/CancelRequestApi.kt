/*
 * Retrofit interface that cancels a request with a PUT to a caller-supplied URL, passing the
 * operation, the numeric req_id and the req_no string as query parameters with no body.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.RequestSuccess
import io.reactivex.Observable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface CancelRequestApi {
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @PUT
    fun cancelReq(
        @Url url: String,
        @Header("Authorization") authHeader: String,
        @Query("operation") operation: String,
        @Query("req_id") reqId: Int,
        @Query("req_no") reqNo: String
    ): Observable<RequestSuccess>
}
