/*
 * Declares a clock-in call that posts a string map to a caller-given URL, and a location update
 * that posts coordinates to a fixed relative path. The companion keeps one shared Retrofit client,
 * so updateLocation only works once getInstance has built that client, whose base URL its relative
 * path is resolved against.
 */
package com.zensavia.sds.common.network

import android.content.Context
import com.zensavia.sds.Application
import com.zensavia.sds.BuildConfig
import com.zensavia.sds.entity.BasicResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface FEClockIn {

    @Headers("content_type: application/json")
    @POST
    fun set(@Url url: String, @Header("Authorization") apiKey: String, @Body metadata: Map<String, String>): Observable<BasicResponse>

    /**
     * Returns a plain Call rather than an Observable, so nothing is sent until the caller executes
     * or enqueues it; latitude and longitude travel as the lat and long query parameters.
     */
    @Headers("content_type: application/json")
    @POST("workforce/update-engineer-location")
    fun updateLocation(@Header("Authorization") apiKey: String, @Query("lat") latitude: String, @Query("long") longitude: String): Call<BasicResponse>

    companion object {

        // Logs full request and response bodies in debug builds and nothing in release builds.
        val logging = HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

        // Stays null until the first getInstance call and is then reused, so a later change of
        // account name does not change the base URL.
        var retrofit: Retrofit? = null

        // Built once; the account name serves as the base URL
        fun getInstance(context: Context): Retrofit {
            if (retrofit == null) {
                // toString() on the nullable chain gives the text "null" if the component,
                // repository or account name is null, and that text then becomes the base URL.
                retrofit = Retrofit.Builder().baseUrl(Application.component?.repository()?.getAccountName().toString()).client(OkHttpClient.Builder().addInterceptor(logging).build()).addConverterFactory(GsonConverterFactory.create()).build()
            }
            return retrofit!!
        }

    }
}
