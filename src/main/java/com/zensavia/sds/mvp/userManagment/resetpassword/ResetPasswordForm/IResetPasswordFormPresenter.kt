/*
 * Defines the actions the form view can trigger on its presenter. The account and email are not
 * passed in, only the OTP or new password.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.base.DataBasePresenter

interface IResetPasswordFormPresenter : DataBasePresenter<IResetPasswordFormView> {
    fun getPasswordPolicy()

    fun logout()

    fun getOTPCode()

    fun submitOTPCode(otp: String)

    fun changeNewPassword(password: String)
}
