/*
 * Marks an inbound delivery as received by sending an InboundRes form as a JSON PUT body to a
 * caller-given URL, and parses the reply as RequestSuccess.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive.InboundRes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface InboundReceivedListingApi {
    @PUT
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun receive(@Url url: String, @Header("Authorization") apiKey: String, @Body inbound: InboundRes):Observable<RequestSuccess>
}
