/*
 * Contract for home page data access: profile, logout, broadcast messages, subscription, paged
 * inbound and inventory lists, SO chat invites and joining, and the working schedule by month and
 * year. Every call except logout returns an Observable for the caller to subscribe to.
 */
package com.zensavia.sds.mvp.homePage

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SOInvite
import com.zensavia.sds.entity.SubscriptionRespond
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent

import io.reactivex.Observable

interface IHomePageModel {
    fun getProfileInfo(): Observable<ProfileRes>
    fun logout()
    fun getBroadcastMessage(): Observable<List<String>>
    fun getSubscription(): Observable<SubscriptionRespond>
    fun getAllInboundItem(page: Int): Observable<Inbound>
    fun getAllInventoryItem(userId: Int,page: Int): Observable<Ci>
    fun getSOInvitation(): Observable<SOInvite>
    fun setJoinChat(incidentId:Int, soId:Int): Observable<BasicResponse>
    fun getWorkingScheduleCalendarEvent(userId:Int, month:Int, year:Int):Observable<WorkingScheduleCalendarEvent>
}
