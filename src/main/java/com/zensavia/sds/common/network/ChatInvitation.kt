/*
 * Retrofit interface for chat invitations. A GET loads the invite list, and two POSTs either
 * invite a user or join the chat for an incident_id and so_id. The POSTs pass every value as a
 * query parameter and send no body.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.SOInvite
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatInvitation {

    @Headers("content_type: application/json")
    @GET
    fun getInviteList(@Url url: String,
                      @Header("Authorization") authHeader: String): Observable<SOInvite>


    /**
     * Sends only one invitee per call, under the array-style key invitees[].
     */
    @Headers("content_type: application/json")
    @POST
    fun sendUserId(@Url url: String,
                   @Header("Authorization") authHeader: String,
                   @Query("invitees[]") userId: Int,
                   @Query("incident_id") incidentId: Int,
                   @Query("so_id") soId: Int): Observable<BasicResponse>

    @Headers("content_type: application/json")
    @POST
    fun joinChat(@Url url: String,
                 @Header("Authorization") authHeader: String,
                 @Query("incident_id") incidentId: Int,
                 @Query("so_id") soId: Int): Observable<BasicResponse>

}
