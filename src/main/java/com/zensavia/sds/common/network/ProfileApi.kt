/*
 * Reads and updates the user profile: get returns the profile and getCountries the country list.
 * updateInfo posts edited fields as a JSON map and uploadProfilePic sends an image as multipart
 * form data. Both writes return the updated ProfileRes.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.ProfileRes
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ProfileApi {
    @GET
    @Headers("Accept: application/json")
    fun get(@Url url: String, @Header("Authorization") apiKey: String): Observable<ProfileRes>

    @GET
    @Headers("Accept: application/json")
    fun getCountries(@Url url: String, @Header("Authorization") apiKey: String): Observable<List<Country>>

    /**
     * Every field in the map is sent as a JSON string, so numeric values must be turned into text
     * first.
     */
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun updateInfo(@Url url: String, @Header("Authorization") apiKey: String, @Body metadata: Map<String, String>): Observable<ProfileRes>

    @POST
    @Multipart
    @Headers("Accept: application/json")
    fun uploadProfilePic(@Url url: String, @Header("Authorization") apiKey: String, @Part file: MultipartBody.Part): Observable<ProfileRes>
}
