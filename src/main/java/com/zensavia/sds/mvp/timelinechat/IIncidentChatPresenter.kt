/*
 * Declares the actions an incident chat screen asks of its presenter, which is bound to an
 * IIncidentChatView.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.base.DataBasePresenter

interface IIncidentChatPresenter : DataBasePresenter<IIncidentChatView> {

    fun checkChatAvailability()


    fun loadFETeamMember()


    fun getMessages()


    fun onSendMessageClicked(input : String?)


    fun inviteIntoChat(userId: Int, incidentId: Int, soId: Int)


}
