/*
 * Registers the device's push token by posting a string map as a JSON body to a caller-given URL
 * with an Authorization value, and returns RegisterDeviceTokenResponse.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.RegisterDeviceTokenResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PushyApi {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST
    fun register(@Url url: String, @Header("Authorization") token: String, @Body metadata: Map<String, String>): Observable<RegisterDeviceTokenResponse>

}
