/*
 * Screen contract the login presenter drives: it reads the email, password and account inputs,
 * shows loading, errors and lockout dialogs, and navigates after sign-in.
 */
package com.zensavia.sds.mvp.login

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.PasswordPolicyData

interface ILoginView : IBaseDataView {
    fun showLoading()
    fun getEmailInput(): String
    val accNameInput: String
    val passwordsInput: String
    val errorMessageInvalidCredential: String
    fun goToResetPassword()
    fun goToMain()
    fun saveLanguage(lang: String)
    fun setAuthToCrashlytics(email: String)
    fun validateAndLogin()
    fun showPasswordPolicy(policy:PasswordPolicyData)
    fun showError(error:String)
    fun showIncorrectPasswordDialog()
}
