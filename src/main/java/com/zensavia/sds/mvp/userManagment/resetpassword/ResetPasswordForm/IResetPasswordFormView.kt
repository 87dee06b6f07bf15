/*
 * Defines what the form presenter can read from its screen (account, email, new password, message
 * text) and the results it can report back.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.PasswordPolicyData

interface IResetPasswordFormView : IBaseDataView {

    val newPassword: String

    val errorMessageNonExistEmail: String

    val emailInput: String

    fun goToLogin()

    val accName: String

    fun showPasswordPolicy(policy: PasswordPolicyData)

    fun showOtpInvalid()

    fun showSuccessGetOTP()

    fun showFailedGetOTP()

    fun showSuccessMessage()

}
