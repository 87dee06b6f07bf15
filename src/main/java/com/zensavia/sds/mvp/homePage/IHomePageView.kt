/*
 * View contract the home page presenter drives. It covers moves to the auth, profile, password,
 * language, user log, counter, inventory, history, knowledge base and chat screens, and shows
 * profile, message, subscription, count, invitation and schedule data.
 */
package com.zensavia.sds.mvp.homePage

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SOInviteList
import com.zensavia.sds.entity.SubscriptionRespondData
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent

interface IHomePageView: IBaseDataView {
    fun goToAuth()
    fun showUpdateProfile()
    fun showChangePassword()
    fun showPasswordPolicy(profile: ProfileRes)
    fun fillData(res: ProfileRes)
    fun loadAllMessage(messageList: List<String>)
    fun fillSubscriptionData(data: SubscriptionRespondData)
    /**
     * Unreturned items come as a List but inbound items as a Set, each with the page and a total
     * count.
     */
    fun showUnreturendCount(unr: List<CiListing>, page: Int, totalCi: Int)
    fun showInboundCount(inb: Set<InboundData>, page: Int, totalCi: Int)
    fun showSOChatInvitation(inviteList:List<SOInviteList>)
    fun goToChatPage(incidentId: Int, soId: Int, soNo: String)
    fun showWorkingScheduleCalendarEvent(workingSchedules:WorkingScheduleCalendarEvent)
    fun showFEUserLog()
    fun showChangeLanguage()
    fun showCounter()
    fun showInventoryPage()
    fun showHistoryPage()
    fun showKnowledgeBasePage()
}
