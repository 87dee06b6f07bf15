/*
 * Declares Retrofit calls for a password OTP exchange; each posts to a full URL the caller
 * supplies, sends the account email as the "email" query parameter and emits a BasicResponse
 * through an RxJava Observable.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BasicResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PasswordOTP {
    @Headers("content_type: application/json")
    @POST
    fun requestOtp(@Url url: String, @Query("email") username: String): Observable<BasicResponse>

    @Headers("content_type: application/json")
    @POST
    fun validate(@Url url: String, @Query("email") username: String): Observable<BasicResponse>

    /**
     * Only this call sends a request body, with the password map serialized by the Retrofit
     * converter.
     */
    @Headers("content_type: application/json")
    @POST
    fun change(@Url url: String, @Query("email") username: String, @Body password: Map<String, String>): Observable<BasicResponse>

    /**
     * The OTP travels in the query string next to the email.
     */
    @Headers("content_type: application/json")
    @POST
    fun submit(@Url url: String, @Query("email") username: String, @Query("otp") otp: String): Observable<BasicResponse>
}
