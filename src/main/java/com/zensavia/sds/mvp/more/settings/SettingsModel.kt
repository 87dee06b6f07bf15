/*
 * Forwards each settings data operation straight to the injected IRepository, returning its
 * observables unchanged.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.LogoutResponse
import com.zensavia.sds.entity.ProfileRes

import io.reactivex.Observable

import javax.inject.Inject

class SettingsModel @Inject constructor(private val repository: IRepository)  : ISettingsModel {
    override fun getProfileInfo(): Observable<ProfileRes> = repository.apiGetProfileInfo()
    override fun logout(): Observable<LogoutResponse> = repository.apiLogout()
    /**
     * Local logout through the repository; SettingsPresenter calls it only after the remote logout
     * succeeds.
     */
    override fun logoutLocal() {
        repository.logoutUser()
    }
}
