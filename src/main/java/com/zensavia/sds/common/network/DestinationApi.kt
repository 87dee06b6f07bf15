/*
 * Retrofit interface that fetches a Destination with a GET to a caller-supplied URL, with an
 * Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.Destination
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface DestinationApi {

    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<Destination>
}
