/*
 * Actions the change-password screen triggers on its presenter. Results come back through view
 * callbacks, not return values.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.base.DataBasePresenter

interface IChangePasswordPresenterPresenter : DataBasePresenter<IChangePasswordView> {
    fun logout()
    fun changePassword(currentPassword: String, newPassword: String)
    fun getPasswordPolicy()
    fun resetPassword()
}
