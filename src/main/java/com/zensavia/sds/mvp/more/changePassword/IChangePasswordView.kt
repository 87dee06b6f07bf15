/*
 * What the presenter needs from the change-password screen: the properties supply the
 * reset-request inputs and error text, and the methods show each outcome.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.PasswordPolicyData

interface IChangePasswordView : IBaseDataView {
    val emailInput: String
    fun goToLogin()
    val accName: String
    val errorMessageNonExistEmail: String
    fun showIncorrectPasswordDialog()
    fun showUseRememberedPasswordDialog()
    fun showPasswordHasChangedDialog()
    fun showPasswordPolicy(policy: PasswordPolicyData)
    fun showSuccessMessage()
}
