/*
 * Retrofit interface for incident chat. Three GETs load the chat info, the conversation list and a
 * message log, and two POSTs send a message either as a JSON body or as a multipart form with a
 * file. Every call takes the full URL and the Authorization header from the caller and returns an
 * RxJava Observable.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.ChatData
import com.zensavia.sds.entity.ChatLog
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.MessageResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ChatApi {

    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getChatInfo(@Url url: String, @Header("Authorization") authHeader: String): Observable<ChatData>

    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getConversations(@Url url: String, @Header("Authorization") authHeader: String) : Observable<List<DialogResponse>>

    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getMsgs(@Url url: String, @Header("Authorization") authHeader: String): Observable<ChatLog>

    /**
     * Values in the map may be of any type, and the configured converter writes them out as the
     * JSON body.
     */
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun sendTextMsg(@Url url: String, @Header("Authorization") authHeader: String, @Body metadata: HashMap<String, Any>): Observable<MessageResponse>

    /**
     * No static Content-Type header is set here, so Retrofit supplies the multipart type with its
     * boundary. Each text field must be wrapped in a RequestBody, and the file part carries its
     * own part name.
     */
    @Multipart
    @POST
    fun sendFileMsg(
            @Url url: String, @Header("Authorization") authHeader: String,
            @Part("incident_id") incidentId: RequestBody,
            @Part("body") body: RequestBody,
            @Part("token") token: RequestBody,
            @Part("fake_id") fake_id: RequestBody,
            @Part("should_display") shouldDisplay: RequestBody,
            @Part("sender_id") senderId: RequestBody,
            @Part file: MultipartBody.Part): Observable<MessageResponse>


}
