/*
 * Retrofit interface for the four service-category lists. Each call takes the full request url and
 * the Authorization header value from the caller, and emits the parsed JSON array once.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceCategory2
import com.zensavia.sds.entity.ServiceCategory3
import com.zensavia.sds.entity.ServiceCategory4
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface ServiceCategoryApi {

    @GET
    @Headers("Accept: application/json")
    fun getServiceCategories1(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ServiceCategory1>>

    @GET
    @Headers("Accept: application/json")
    fun getServiceCategories2(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ServiceCategory2>>

    @GET
    @Headers("Accept: application/json")
    fun getServiceCategories3(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ServiceCategory3>>

    /**
     * The four methods differ only in the element type that each reply is parsed into.
     */
    @GET
    @Headers("Accept: application/json")
    fun getServiceCategories4(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ServiceCategory4>>
}
