/*
 * Holds one chat summary parsed by Gson and, through toDialog, turns it into a Dialog built only
 * from the last message's fields, with unreadCount fixed at 0.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.chat_entities_implementation.Dialog
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.chat_entities_implementation.User
import com.zensavia.sds.utils.removeHtml
import java.util.Date

data class DialogResponse(
    @SerializedName("incident_id")
    val incidentId: Int,
    @SerializedName("chat_title")
    val chatTitle: String,
    @SerializedName("last_msg")
    var lastMsg: String,
    @SerializedName("last_msg_date")
    val lastMsgDate: Date,
    @SerializedName("last_msg_sender_name")
    val lastMsgSenderName: String,
    @SerializedName("last_msg_sender_avatar")
    val lastMsgSenderAvatar: String,
    @SerializedName("so_id")
    val soId: Int,
    @SerializedName("so_no")
    val soNo: String?
) {
    fun toDialog(): Dialog {
        // The sender gets the fixed id "0" and both flags false; this one User instance is both
        // the dialog's only participant and the last message's author.
        var msgUser = User("0", this.lastMsgSenderName, this.lastMsgSenderAvatar, false, false)
        var users = mutableListOf<User>()
        users.add(msgUser)
        // The dialog id is incidentId as text (42 becomes "42"), the photo reuses the sender
        // avatar, and the last message text first goes through removeHtml.
        return Dialog(id = incidentId.toString(),
            dialogName = chatTitle,
            dialogPhoto = lastMsgSenderAvatar,
            users = users,
            lastMessage = Message(
                "0",
                msgUser,
                lastMsg.removeHtml(),
                lastMsgDate
            ),
            unreadCount = 0,
            soId = soId,
            soNo = soNo
        )
    }
}
