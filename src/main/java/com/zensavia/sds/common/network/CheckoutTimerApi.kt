/*
 * Retrofit interface that fetches a CheckoutTimer with a GET to a caller-supplied URL, with an
 * Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.CheckoutTimer
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface CheckoutTimerApi {

    @Headers("Accept: application/json")
    @GET
    fun getTime(@Url url: String, @Header("Authorization") authHeader: String): Observable<CheckoutTimer>
}
