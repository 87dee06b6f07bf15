/*
 * Retrofit interface that posts a CiTrxForm as the JSON body to a caller-supplied URL and returns
 * the raw ResponseBody, leaving the parsing of the reply to the caller.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer.CiTrxForm
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CiTransferApi {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST
    fun update(@Url url: String, @Header("Authorization") authHeader: String,
               @Body ciTrxForm: CiTrxForm): Observable<ResponseBody>
}
