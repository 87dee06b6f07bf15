/*
 * Data operations of the main screen, implemented by MainModel through the repository. Only
 * getUnreadChats answers synchronously; the others return Rx streams, except saveProfile and
 * logoutLocal, which return nothing.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.UnreadChat
import io.reactivex.Observable
import io.reactivex.Single

interface IMainModel {
    fun isUserLogged(): Single<Boolean>
    fun fetchDeviceToken(): Observable<String>
    fun getDialogs(): Observable<List<DialogResponse>>
    fun getUnreadChats(): List<UnreadChat>
    fun getProfileInfo(): Observable<ProfileRes>
    fun saveProfile(profile: ProfileRes)
    fun joinSOChat(incidentId: Int, soId: Int): Observable<BasicResponse>
    fun logoutLocal()
}
