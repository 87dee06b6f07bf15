/*
 * Contract the chat screen implements so a presenter can push participants, incident status,
 * messages and progress into it, and read back the pending attachments and incident ID.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.UploadedFile

interface IIncidentChatView : IBaseDataView {

    fun setUserId(userId: String)
    fun showParticipants(participants: List<String>)
    fun showIncidentNumAndStatus(incidentNo: String, closed: Boolean)
    fun addNewMessage(message: Message)
    fun setMessageAsSent(messageId: String, message: Message)
    fun addShowProgress()
    fun addHideProgress()
    fun viewHistory(msgs: List<Message>)
    fun clearAndHideAttachments()
    fun showFailedToastMessage(count: Int)

    fun showSuccessInvite()
    /**
     * Callers read this rather than the view being sent it, so the view keeps the attachment list
     * between user actions.
     */
    fun getAttachments(): List<UploadedFile>
    fun getIncidentID(): String

    fun disableChatUi()
    fun showFETeamMember(fe: List<BriefEngineer>)
}
