/*
 * Retrofit calls for attaching a file to a service order as a multipart upload, and for deleting
 * an uploaded file through a JSON body. Both take the full url and the Authorization value from
 * the caller.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.UploadFileRes
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ServiceOrderUploadingFileApi {

    /**
     * The order id goes as the text part service_order_id; the file part carries its own name.
     */
    @POST
    @Multipart
    @Headers("Accept: application/json")
    fun upload(@Url url: String, @Header("Authorization") apiKey: String, @Part("service_order_id") serviceOrderId: RequestBody, @Part file: MultipartBody.Part): Observable<UploadFileRes>

    /**
     * Each map entry becomes one string field of the JSON request body.
     */
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun deleteUploadedFile(@Url url: String, @Header("Authorization") apiKey: String, @Body metadata: Map<String, String>): Observable<BasicResponse>
}
