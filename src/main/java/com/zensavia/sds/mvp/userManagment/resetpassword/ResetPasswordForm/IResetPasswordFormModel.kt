/*
 * Defines the data calls behind the reset form: fetching the password policy, logging out, and
 * requesting an OTP, checking it and setting a new password. The last three take the account and
 * email.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.PasswordPolicy
import io.reactivex.Observable

interface IResetPasswordFormModel {

    fun getPasswordPolicy(): Observable<PasswordPolicy>

    fun logout()

    fun getOTP(accName: String, email: String) : Observable<BasicResponse>

    fun submitOTP(accName: String, email: String, otp: String): Observable<BasicResponse>

    fun changeNewPassword(accName: String, email: String, password: String): Observable<BasicResponse>

}
