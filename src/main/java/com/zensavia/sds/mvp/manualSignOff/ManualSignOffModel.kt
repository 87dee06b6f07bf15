/*
 * Passes each sign-off call straight to the injected repository with no added logic: sendCsrEmail
 * goes to apiSendCSR, submitSignOffForm to apiSubmitManualSignOff and getProfile to
 * apiGetProfileInfo. Dagger builds it through its @Inject constructor, which lets the module
 * request it directly.
 */
package com.zensavia.sds.mvp.manualSignOff

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SignOffResponse

import io.reactivex.Observable

import javax.inject.Inject

class ManualSignOffModel @Inject constructor(private val repository: IRepository) : IManualSignOffModel {
    override fun sendCsrEmail(soId: String, email: String): Observable<CsrResponse> {
        return repository.apiSendCSR(soId,email)
    }
    override fun submitSignOffForm(soId: String, feName: String, feSignature: String,
                                   dealerName: String, dealerIc: String, dealerSignature: String): Observable<SignOffResponse> {
        return repository.apiSubmitManualSignOff(soId, feName, feSignature, dealerName, dealerIc, dealerSignature)
    }

    override fun getProfile(): Observable<ProfileRes> {
        return repository.apiGetProfileInfo()
    }
}
