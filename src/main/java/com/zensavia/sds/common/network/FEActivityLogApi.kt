/*
 * Retrofit interface that reads the activity log as a list of FEActivityLog and posts new activity
 * entries, both against caller-supplied URLs with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.FEActivityLog
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface FEActivityLogApi {
    @GET
    @Headers("Content-type: application/json")
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<List<FEActivityLog>>


    @POST
    @Headers("Content-type: application/json",
            "Accept: application/json")
    /**
     * The user id, activity name and description go as query parameters, so this POST carries no
     * body and Retrofit URL-encodes the values.
     */
    fun post(@Url url: String, @Header("Authorization") authHeader: String, @Query("user_id") userId: Int,
    @Query("activity_name") activityName: String,
    @Query("description") desc: String): Observable<BasicResponse>
}
