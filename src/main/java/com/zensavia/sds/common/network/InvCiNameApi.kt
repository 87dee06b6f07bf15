/*
 * Pages through CI names for one organization: organization_id and page go out as query
 * parameters, so each call returns one page as InvCiName.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.InvCiName
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface InvCiNameApi {

    @GET
    @Headers("Accept: application/json")
    fun get(@Url url: String, @Header("Authorization") apiKey: String, @Query("organization_id") organization_id: Int, @Query("page") page: Int): Observable<InvCiName>
}
