/*
 * Declares the data calls behind an incident chat: loading participants and the message log,
 * sending text or attachment messages, listing team members and inviting one. Each of these
 * returns an RxJava Observable, and clearing the read flag returns nothing.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.ChatData
import com.zensavia.sds.entity.ChatLog
import com.zensavia.sds.entity.MessageResponse
import io.reactivex.Observable

interface IIncidentChatModel {

    fun getParticipants(incidentId:String): Observable<ChatData>

    fun getMsgs(incidentId:String): Observable<ChatLog>

    /**
     * Besides the text, a send carries fakeId and the shouldDisplay flag.
     */
    fun sendMsg(incidentId:String,msg:String,fakeId:String,shouldDisplay:Boolean) : Observable<MessageResponse>

    /**
     * Like sendMsg, but also takes a file path and a type string.
     */
    fun sendAttachmentMsg(incidentId:String,msg:String,filePath:String,type:String,fakeId:String,shouldDisplay:Boolean) : Observable<MessageResponse>

    fun getFETeamMember() : Observable<List<BriefEngineer>>

    fun sendUserInvitation(userId: Int, incidentId: Int, soId: Int) : Observable<BasicResponse>


    fun clearReadFlagForIncident(incidentID:String)

}
