/*
 * Retrofit interface for site layout, site asset and asset list lookups, each a GET to a full URL
 * with an Authorization header, plus one POST that fetches FEInventoryNew.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.CiBreakdown
import com.zensavia.sds.entity.FEInventoryNew
import com.zensavia.sds.entity.SiteLayout
import com.zensavia.sds.entity.SiteLayoutAsset
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangeRequestApi {
    @Headers("Accept: application/json")
    @GET
    fun siteLayout(@Url url: String, @Header("Authorization") authHeader: String): Observable<SiteLayout>

    @Headers("Accept: application/json")
    @GET
    fun siteAsset(@Url url: String, @Header("Authorization") authHeader: String): Observable<SiteLayoutAsset>

    @Headers("Accept: application/json")
    @GET
    fun assetList(@Url url: String, @Header("Authorization") authHeader: String): Observable<CiBreakdown>


    /**
     * This is a POST, so the string map is serialized as the request body rather than sent as
     * query parameters, and no Content-Type header is declared for it here.
     */
    @Headers("Accept: application/json")
    @POST
    fun getFeInventory(@Url url: String, @Header("Authorization") authHeader: String
              , @Body metadata: Map<String, String>): Observable<FEInventoryNew>
}
