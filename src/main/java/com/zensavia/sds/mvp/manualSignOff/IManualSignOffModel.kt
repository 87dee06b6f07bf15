/*
 * Declares the data calls behind manual sign-off: submitting the form fields with both signatures,
 * fetching the profile and emailing the CSR. Each call returns an RxJava Observable.
 */
package com.zensavia.sds.mvp.manualSignOff

import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SignOffResponse

import io.reactivex.Observable

interface IManualSignOffModel {
    fun submitSignOffForm(soId: String, feName: String, feSignature: String,
                          dealerName: String, dealerIc: String, dealerSignature: String): Observable<SignOffResponse>

    fun getProfile(): Observable<ProfileRes>

    fun sendCsrEmail(soId:String,email:String): Observable<CsrResponse>
}
