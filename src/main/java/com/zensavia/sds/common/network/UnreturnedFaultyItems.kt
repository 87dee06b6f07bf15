/*
 * Retrofit GET that fetches the unreturned faulty items, from a url the caller builds, as one
 * UnreturnedFaultyItem object.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.UnreturnedFaultyItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface UnreturnedFaultyItems {

    @GET
    @Headers("Accept: application/json")
    fun get(@Url url: String, @Header("Authorization") apiKey: String): Observable<UnreturnedFaultyItem>
}
