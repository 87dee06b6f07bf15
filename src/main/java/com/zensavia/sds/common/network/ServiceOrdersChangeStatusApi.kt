/*
 * Retrofit call that posts a status change for one service order and parses the reply as that
 * order's detail.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ServiceOrderDetailData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * As in the other API interfaces, the caller builds the url and the Authorization value.
 */
interface ServiceOrdersChangeStatusApi {

    /**
     * The map is sent as the request body; its "state" entry names the transition.
     */
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun change(@Url url: String, @Header("Authorization") apiKey: String, @Body metadata: Map<String, String>): Observable<ServiceOrderDetailData>
}
