/*
 * Reset password presenter bound to IResetPasswordView; validateEmail takes no arguments.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.DataBasePresenter

interface IResetPasswordPresenter : DataBasePresenter<IResetPasswordView> {
    fun validateEmail()
}
