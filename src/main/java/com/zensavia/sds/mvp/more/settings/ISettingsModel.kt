/*
 * Data operations behind the settings screen: profile fetch, remote logout and local logout.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.entity.LogoutResponse
import com.zensavia.sds.entity.ProfileRes

import io.reactivex.Observable

interface ISettingsModel {
    fun getProfileInfo(): Observable<ProfileRes>
    fun logout(): Observable<LogoutResponse>
    fun logoutLocal()
}
