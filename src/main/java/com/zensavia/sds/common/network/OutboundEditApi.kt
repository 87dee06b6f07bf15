/*
 * Loads one outbound record's child data with getChild and saves edits with updateInfo. Both take
 * a caller-given URL and Authorization value; the update sends the edited form as a JSON body.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.OutboundChild
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit.OutboundEditForm
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface OutboundEditApi {
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun getChild(@Url url: String, @Header("Authorization") apiKey: String):Observable<OutboundChild>

    /**
     * The edited OutboundEditForm is serialized to JSON by the converter on the Retrofit client,
     * and the reply is parsed as OutboundDataParent.
     */
    @PUT
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun updateInfo(@Url url: String, @Header("Authorization") apiKey: String, @Body outboundForm: OutboundEditForm):Observable<OutboundDataParent>

}
