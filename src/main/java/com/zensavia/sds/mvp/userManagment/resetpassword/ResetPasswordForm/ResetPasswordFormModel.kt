/*
 * Adapts the repository to IResetPasswordFormModel. Each call is forwarded unchanged to the
 * injected IRepository, and its Observable is returned as is, with no scheduling, mapping or error
 * handling added here. Logout is a plain call with no stream returned.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.PasswordPolicy
import io.reactivex.Observable
import javax.inject.Inject

class ResetPasswordFormModel @Inject constructor(private val repository: IRepository) : IResetPasswordFormModel {

    override fun logout() {
        repository.logoutUser()
    }

    override fun getPasswordPolicy(): Observable<PasswordPolicy> {
        return repository.apiGetPasswordPolicy()
    }

    /**
     * Arguments keep their order and are passed to the repository without trimming or checks.
     */
    override fun getOTP(accName: String, email: String): Observable<BasicResponse> {
        return repository.apiGetOTP(accName, email)
    }

    override fun submitOTP(accName: String, email: String, otp : String): Observable<BasicResponse> {
        return repository.apiSubmitOTP(accName, email, otp)
    }

    override fun changeNewPassword(accName: String, email: String, password: String): Observable<BasicResponse> {
        return repository.apiChangeNewPassword(accName, email, password)
    }
}
