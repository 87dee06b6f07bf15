/*
 * Callbacks the settings presenter drives: one navigation call per menu entry, goToAuth after
 * logout, and fillData for profile display.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.ProfileRes

interface ISettingsView : IBaseDataView {
    fun showUpdateProfile()
    fun showChangePassword()
    fun showChangeLanguage()
    fun showAboutUs()
    fun showAgreement()
    fun goToAuth()

    fun fillData(res: ProfileRes)
}
