/*
 * Posts a string map as a JSON body to a caller-given URL to reset a password, without an
 * Authorization header.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ResetPasswordResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ResetPasswordApi {

    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun reset(@Url url: String, @Body metadata: Map<String, String>): Observable<ResetPasswordResponse>

}
