/*
 * Settings presenter contract: one handler per menu click plus loadProfile, tied to ISettingsView
 * through DataBasePresenter.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.base.DataBasePresenter

interface ISettingsPresenter : DataBasePresenter<ISettingsView> {
    fun onClickUpdateProfile()
    fun onClickChangePassword()
    fun onClickChangeLang()
    fun onClickAboutUs()
    fun onClickAgreement()
    fun onClickLogout()

    fun loadProfile()
}
