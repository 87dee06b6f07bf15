/*
 * Model for the change-password screen that passes every call straight to the injected repository.
 * It returns the repository's Observables unchanged, so the presenter decides threading and error
 * handling. The reset call goes to the repository's forget-password endpoint with the account name
 * first and the email second.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.ResetPasswordResponse
import io.reactivex.Observable
import javax.inject.Inject

class ChangePasswordModel @Inject constructor(private val repository: IRepository) : IChangePasswordModel {

    override fun logout() {
        repository.logoutUser()
    }

    override fun changePassword(currentPassword: String, newPassword: String): Observable<ProfileRes> {
        return repository.apiChangePassword(currentPassword, newPassword)
    }

    override fun getPasswordPolicy(): Observable<PasswordPolicy> {
        return repository.apiGetPasswordPolicy()
    }

    override fun resetPassword(accName: String, email: String): Observable<ResetPasswordResponse> {
        return repository.apiForgetPassword(accName, email)
    }
}
