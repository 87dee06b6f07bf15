/*
 * Retrofit interface for service order sign-off. A GET reads the sign-off status, and three
 * multipart POSTs send a CSR email address, submit a manual sign-off with two signatures, or
 * upload a signature for a user_id. Text fields go as RequestBody parts and images as
 * MultipartBody.Part, so callers must build those bodies before calling.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.DefSignResponse
import com.zensavia.sds.entity.SignOffResponse
import com.zensavia.sds.entity.SignOffStatus
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface CsrApi {

    @Headers("Accept: application/json")
    @GET
    fun signOffStatus(@Url url: String, @Header("Authorization") authHeader: String): Observable<SignOffStatus>

    /**
     * Sends two named text parts, so_id and email_address, and no file part.
     */
    @POST
    @Multipart
    fun postCsrEmail(@Url url: String, @Header("Authorization") authHeader: String,
                     @Part("so_id") soId: RequestBody,
                     @Part("email_address") emailAddress: RequestBody): Observable<CsrResponse>

    /**
     * Mixes named text parts with two file parts, feSignature and dealerSignature. Each file part must carry
     * its own part name and filename.
     */
    @POST
    @Multipart
    fun postManualSignOff(@Url url: String, @Header("Authorization") authHeader: String,
                          @Part("so_id") so_id: RequestBody,
                          @Part("fe_name") fe_name: RequestBody,
                          @Part feSignature: MultipartBody.Part,
                          @Part("dealer_name") dealer_name: RequestBody,
                          @Part("dealer_ic") dealer_ic: RequestBody,
                          @Part dealerSignature: MultipartBody.Part): Observable<SignOffResponse>

    /**
     * Sends one signature file along with user_id. The file part must bring its own name and
     * filename because the annotation gives none.
     */
    @POST
    @Multipart
    fun postDefSign(@Url url: String, @Header("Authorization") authHeader: String,
                    @Part("user_id") user_id: RequestBody,
                    @Part signature: MultipartBody.Part): Observable<DefSignResponse>

}
