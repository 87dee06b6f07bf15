/*
 * Retrofit login call that posts a string-to-string map as the JSON body to a caller-supplied URL
 * and sends no Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.AuthResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthApi {

    @POST
    @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
    )
    fun login(@Url url: String, @Body metadata: Map<String, String>): Observable<AuthResponse>
}
