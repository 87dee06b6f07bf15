/*
 * Retrofit interface that reads CiProperty with a GET and changes a CI's condition with a PUT,
 * both against URLs supplied by the caller with an Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.CiProperty
import com.zensavia.sds.entity.CiPropertyData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface CiPropertiesApi {
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun get(@Url url: String, @Header("Authorization") authHeader: String): Observable<CiProperty>

    /**
     * The update sends no body, and operation, ci_sn and ci_condition travel only as query
     * parameters.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT
    fun update(
        @Url url: String,
        @Header("Authorization") authHeader: String,
        @Query("operation") operation: String,
        @Query("ci_sn") ciSn: String,
        @Query("ci_condition") ciCondition: String
    ): Observable<CiPropertyData>

}
