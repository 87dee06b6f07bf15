/*
 * Retrofit interface for dashboard data, broadcast messages and the app version number, each a GET
 * to a caller-supplied URL with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.DashboardRes
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface DashboardApi {
    /**
     * A null orgIds leaves the org_ids parameter out of the URL, since Retrofit skips null query
     * values.
     */
    @Headers("Accept: application/json")
    @GET
    fun get(@Url url: String, @Header("Authorization") authHeader: String, @Query("org_ids") orgIds: String?): Observable<DashboardRes>

    /**
     * A null appSource leaves out the app header.
     */
    @GET
    @Headers("Accept: application/json")
    fun getBroadcastMessages(@Url url: String,
                        @Header("Authorization") authHeader: String,
                        @Header("app") appSource: String?): Observable<List<String>>

    @GET
    fun getAppVersionNo(@Url url: String,
                                 @Header("Authorization") authHeader: String,
                                 @Header("app-os") appOS: String,
                                @Header("app-type") appType: String): Observable<String>
}
