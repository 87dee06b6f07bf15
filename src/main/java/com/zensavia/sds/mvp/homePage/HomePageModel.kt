/*
 * Home page data layer that passes every call unchanged to the injected IRepository: profile,
 * logout, broadcast messages, subscription, paged inbound and inventory items, SO chat invites and
 * joining, and the monthly working schedule. It adds no threading, caching or error handling, so
 * the caller picks schedulers and subscribes to the returned Observables.
 */
package com.zensavia.sds.mvp.homePage

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SOInvite
import com.zensavia.sds.entity.SubscriptionRespond
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent

import io.reactivex.Observable

import javax.inject.Inject

class HomePageModel @Inject constructor(private val repository: IRepository) : IHomePageModel {

    override fun getProfileInfo(): Observable<ProfileRes> {
        return repository.apiGetProfileInfo()
    }

    /**
     * Returns nothing, so callers get no stream to observe for the logout outcome.
     */
    override fun logout() {
        repository.logoutUser()
    }

    override fun getBroadcastMessage(): Observable<List<String>> {
        return repository.apiGetBroadcastMessage()
    }

    override fun getSubscription(): Observable<SubscriptionRespond> {
        return repository.apiGetSubscription()
    }

    override fun getAllInboundItem(page: Int): Observable<Inbound> {
        return repository.apiGetInboundItem(page)
    }

    /**
     * Arguments reach the repository in the same order, userId then page.
     */
    override fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci> {
        return repository.apiGetInventorySectionItems(userId,page)
    }
    override fun getSOInvitation(): Observable<SOInvite> {
        return repository.apiGetSOInviteChatList()
    }
    override fun setJoinChat(incidentId: Int, soId: Int): Observable<BasicResponse> {
        return repository.apiJoinSOChat(incidentId, soId)
    }

    override fun getWorkingScheduleCalendarEvent(userId: Int, month: Int, year: Int): Observable<WorkingScheduleCalendarEvent> {
        return repository.apiGetCalendarWorkingSchedule(userId, month, year )
    }
}
