/*
 * Fetches product data as JSON arrays: products for one organization, product breakdowns,
 * categories and types. Each call takes a full URL and Authorization value from the caller.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductBreakDown
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface ProductApi {

    /**
     * Here organization_id is a String, not an Int as in the inventory calls, so the caller passes
     * it as text.
     */
    @GET
    @Headers("Accept: application/json")
    fun getProducts(@Url url: String, @Header("Authorization") apiKey: String, @Query("organization_id") organization_id: String): Observable<List<Product>>

    /**
     * The breakdown, category and type calls carry no query parameters, so any filter must already
     * be part of the URL.
     */
    @GET
    @Headers("Accept: application/json")
    fun getProductsBreakdown(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ProductBreakDown>>

    @GET
    @Headers("Accept: application/json")
    fun getProductsCategories(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ProductCategory>>

    @GET
    @Headers("Accept: application/json")
    fun getProductsTypes(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<ProductType>>
}
