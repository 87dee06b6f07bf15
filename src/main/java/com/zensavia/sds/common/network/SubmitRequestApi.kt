/*
 * Retrofit call that submits a RequisitionForm as the JSON body and parses the reply as a
 * RequisitionParent; the url and Authorization value come from the caller.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm.RequisitionForm
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface SubmitRequestApi {
    @POST
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun submit(@Url url: String, @Header("Authorization") apiKey: String, @Body forms: RequisitionForm): Observable<RequisitionParent>
}
