/*
 * Presenter contract for the home page, built on DataBasePresenter. It loads the profile,
 * subscription, messages, inbound and unreturned items, SO chat invites and working schedule, and
 * has click handlers that send the view to other screens.
 */
package com.zensavia.sds.mvp.homePage

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.ProfileRes

interface IHomePagePresenter : DataBasePresenter<IHomePageView> {
    fun loadProfile()
    fun onClickChangePassword()
    fun onClickUpdateProfile()
    fun promptPasswordPolicy(profile: ProfileRes)
    fun onClickLogout()
    fun getBroadcastMessage()
    fun loadSubscription()
    fun getInbound(page: Int)
    fun getUnreturned(userId: Int,page: Int)
    fun getSOChatInvitation()
    fun joinSOChat(incidentId: Int, soId: Int, soNo: String)
    fun getWorkingScheduleCalendarEventList(userId:Int, month:Int, year:Int)
    fun onClickFEUserLog()
    fun onClickChangeLang()
    fun getCounter()
    fun onClickViewInventory()
    fun onClickViewHistory()
    fun onClickViewKnowledgeBase()

}
