/*
 * Retrofit interface that fetches an Assignee as an RxJava Observable, taking the full URL on each
 * call and sending type and destination as query parameters.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.Assignee
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface AssigneeApi {

    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun get(@Url url: String, @Header("Authorization") authHeader: String, @Query("type") userType: String, @Query("destination") destination: Int): Observable<Assignee>
}
