/*
 * Logs the user out by posting a string map as a JSON body to a caller-given URL with the
 * Authorization value, and returns a LogoutResponse.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.LogoutResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface LogoutApi {

    @POST
    @Headers("Content-Type: application/json")
    fun logout(@Url url: String, @Header("Authorization") apiKey: String, @Body metadata: Map<String, String>): Observable<LogoutResponse>
}
