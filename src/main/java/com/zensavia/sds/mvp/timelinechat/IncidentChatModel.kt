/*
 * Model layer that hands each chat operation for an incident straight to the injected IRepository
 * and returns the repository's Observable unchanged. Scheduling and subscribing are left to the
 * caller.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.ChatData
import com.zensavia.sds.entity.ChatLog
import com.zensavia.sds.entity.MessageResponse
import io.reactivex.Observable
import javax.inject.Inject

class IncidentChatModel @Inject constructor(private val repository: IRepository) : IIncidentChatModel {

    /**
     * Unlike the other methods, this returns nothing and builds no Observable, so clearUnreadChat
     * is called directly on the calling thread.
     */
    override fun clearReadFlagForIncident(incidentID: String) {
        repository.clearUnreadChat(incidentID)
    }

    override fun getParticipants(incidentId: String): Observable<ChatData> {
        return repository.apiGetParticipants(incidentId)
    }

    override fun getMsgs(incidentId: String): Observable<ChatLog> {
        return repository.apiGetMsgs(incidentId)
    }

    override fun sendAttachmentMsg(incidentId: String, msg: String, filePath: String, type: String, fakeId: String, shouldDisplay: Boolean): Observable<MessageResponse> {
        // The repository takes the message text before the incident ID, the reverse of this
        // method's order, and positional arguments are used, so keep that order when editing.
        return repository.apiSendAttachmentMsg(msg, incidentId, filePath, type, fakeId, shouldDisplay)
    }

    override fun sendMsg(incidentId: String, msg: String, fakeId: String, shouldDisplay: Boolean): Observable<MessageResponse> {
        return repository.apiSendTextMsg(msg, incidentId, fakeId, shouldDisplay)
    }

    override fun getFETeamMember(): Observable<List<BriefEngineer>> {
        return  repository.apiGetBriefEngineers()
    }

    override fun sendUserInvitation(userId: Int, incidentId: Int, soId: Int): Observable<BasicResponse> {
        // Named arguments guard against mixing up the three Int IDs.
        return repository.apiSentUserInvitation(userId = userId, incidentId = incidentId, soId = soId)
    }
}
