/*
 * Converts one server chat record into the app's Message model for display. Gson fills the fields
 * from JSON, and toMessage builds a User from the sender fields, attaches a file or image only
 * when a link is present, and copies the title and creation time across.
 */
package com.zensavia.sds.entity

import android.util.Log

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.chat_entities_implementation.User

import java.util.Date

/**
 * Annotated fields are read from the snake_case keys named in SerializedName, while id and body
 * use their own names.
 */
data class MessageResponse(
    val id: Long,
    var body: String,
    @SerializedName("incident_id")
    val incidentID: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sender_id")
    val senderID: Long?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("chat_info")
    val chatInfo: String,
    @SerializedName("chat_sender_name")
    val chatSenderName: String,
    @SerializedName("file_link")
    val fileLink: String?,
    @SerializedName("small_file_link")
    val smallFileLink: String? = null,
    @SerializedName("optimized_file_link")
    val mediumFileLink: String? = null,
    @SerializedName("file_type")
    val fileType: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("chat_info_dp")
    val chatInfoDP: String,
    @SerializedName("so_no")
    val soNo: String?,
    @SerializedName("login_id")
    val loginId: Int?,
    @SerializedName("fake_id")
    val fakeId: String?,
    @SerializedName("should_display")
    val shouldDisplay: String?,
    @SerializedName("system_chat")
    val systemChat: Int?,
) {
    fun toMessage(): Message {
        // A null senderID yields user id "0" with the last User flag true; a known sender keeps
        // its numeric id as text with that flag false.
        val user = if (senderID == null)
            User("0", chatSenderName, chatInfoDP, false, true)
        else
            User(senderID.toString(), chatSenderName, chatInfoDP, false, false)

        val message = Message(id.toString(), user, body)

        Log.w("message", "fileLink is $fileLink")
        Log.w("message", "fileLink is optimized $mediumFileLink")
        Log.w("message", "fileLink body $body")
        if (fileLink != null) {
            // Kotlin's nullable equals returns false for a null fileType, so null or unrecognised
            // types leave both flags false and attach nothing despite a link.
            message.isFile = fileType.equals("file") || fileType.equals("video")
            message.image = fileType.equals("image")
            if (message.isFile)
                message.file = Message.File(fileLink)
            if (message.image)
                message.setImage(Message.Image(fileLink))
        }
        message.title = title
        message.createdAt = createdAt
        // Every converted record is marked sent, since it arrived from the server.
        message.isSent = true
        return message
    }
}
