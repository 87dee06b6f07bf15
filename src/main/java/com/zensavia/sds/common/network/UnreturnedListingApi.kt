/*
 * Retrofit GET of the unreturned listing from a url the caller builds, with the caller's
 * Authorization value, parsed into one Unreturned object.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.Unreturned
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface UnreturnedListingApi {
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun get(@Url url: String, @Header("Authorization") apiKey: String): Observable<Unreturned>
}
