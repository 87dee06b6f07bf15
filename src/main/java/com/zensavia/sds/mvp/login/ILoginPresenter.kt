/*
 * Actions the login view triggers: sign-in, password reset and policy lookup.
 */
package com.zensavia.sds.mvp.login

import com.zensavia.sds.base.DataBasePresenter

interface ILoginPresenter: DataBasePresenter<ILoginView> {
    fun login()
    fun forgetPassword()
    fun getPasswordPolicy()
}
