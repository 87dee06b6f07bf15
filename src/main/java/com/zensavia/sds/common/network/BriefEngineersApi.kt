/*
 * Retrofit interface with two GET calls that each return a list of BriefEngineer from a
 * caller-supplied URL, sending the Authorization header as passed.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BriefEngineer
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface BriefEngineersApi {

    @Headers("Accept: application/json")
    @GET
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<List<BriefEngineer>>


    /**
     * Has the same signature as get, so which list comes back depends only on the URL passed.
     */
    @Headers("Accept: application/json")
    @GET
    fun getEngineersForFollowUp(@Url url: String, @Header("Authorization") authHeader: String): Observable<List<BriefEngineer>>

}
