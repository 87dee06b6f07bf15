/*
 * Returns unreturned CIs by posting a ReturnForm as a JSON body to a caller-given URL with an
 * Authorization value. The reply is parsed as a CiTransferResponse.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer.ReturnForm
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ReturnCiApi {

    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun transfer(@Url url: String, @Header("Authorization") apiKey: String, @Body returnForm: ReturnForm): Observable<CiTransferResponse>
}
