/*
 * Retrofit interface that posts a string map as the JSON body to a caller-supplied URL with an
 * Authorization header and parses the reply as ProfileRes.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ProfileRes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangePasswordApi {

    @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
    )
    @POST
    fun change(@Url url: String, @Header("Authorization") authHeader: String, @Body metadata: Map<String, String>): Observable<ProfileRes>


}
