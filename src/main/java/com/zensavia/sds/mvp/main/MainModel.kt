/*
 * Implements IMainModel by forwarding each call to the injected IRepository; saveProfile is the
 * only method with logic of its own.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.UnreadChat
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pass-through to the repository.
 */
class MainModel @Inject constructor(private val repository: IRepository) : IMainModel {
    override fun isUserLogged(): Single<Boolean> = repository.isUserLogged()
    override fun fetchDeviceToken(): Observable<String> = repository.fetchDeviceToken()
    override fun getDialogs(): Observable<List<DialogResponse>> = repository.apiGetDialogs()
    /**
     * A synchronous local read of the unread counters for every incident, so it runs on the
     * caller's thread.
     */
    override fun getUnreadChats(): List<UnreadChat> = repository.getUnreadChatforAllIncidents()
    override fun getProfileInfo(): Observable<ProfileRes> = repository.apiGetProfileInfo()
    override fun saveProfile(profile: ProfileRes) {
        repository.setUserProfile(profile)
        // A null timezone leaves the repository's stored timezone as it was; a profile with a
        // timezone overwrites it.
        profile.timezone?.let { repository.timezoneString = it }
    }
    override fun joinSOChat(incidentId: Int, soId: Int): Observable<BasicResponse> = repository.apiJoinSOChat(incidentId, soId)
    override fun logoutLocal() {
        repository.logoutUser()
    }
}
