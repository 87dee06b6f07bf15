/*
 * Holds one message or notification record as Gson reads it from JSON and turns it into the chat
 * Message type. Most fields map to snake_case JSON keys through @SerializedName, while id and body
 * use their own names. toMessage builds a new Message from the id, the sender fields, body, title
 * and date, and marks it as sent.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.chat_entities_implementation.User
import java.io.Serializable
import java.util.Date

data class MessageResponse3(
    var id: Long? = null,
    var body : String? = null,
    @SerializedName(value = "title")
    var title : String?=null,
    @SerializedName(value = "message")
    var message : String?=null,
    @SerializedName(value = "user")
    var userName : String? =null,
    @SerializedName(value = "user_id")
    var userId : Int? =null,
    @SerializedName(value = "user_dp")
    var userDP : String? =null,
    @SerializedName(value = "created_at")
    var createdAt : Date? =null,
    @SerializedName(value = "notification_type")
    var notificationType : String? =null,
    @SerializedName(value = "inc_id")
    var incId : Int? =null,
    @SerializedName(value = "so_id")
    var soId : Int? =null,
    @SerializedName(value = "so_no")
    var soNo : String? =null,
    @SerializedName(value = "so_state")
    var soState : String? =null,
    @SerializedName(value = "link_to")
    var linkTo : String? =null,
    @SerializedName(value = "file_type")
    var fileType : String? =null,
    @SerializedName(value = "file_link")
    var fileLink : String? =null
) : Serializable {
    /**
     * A null id becomes the text "null", because toString on a nullable Long returns that instead
     * of throwing.
     */
    fun toMessage() : Message {
        // With no user_id, the sender gets the id "0" and true as the fifth User argument;
        // otherwise the id is userId as text and that argument is false.
        var message = if (userId==null) {
            Message(
                id.toString(),
                User(
                    "0",
                    userName,
                    userDP,
                    false,
                    true
                ),
                body
            )
        } else {
            Message(
                id.toString(),
                User(
                    userId.toString(),
                    userName,
                    userDP,
                    false,
                    false
                ),
                body
            )
        }
        // Title, date and the sent flag are set after construction because the constructor used
        // here takes only the id, user and text.
        message.title = title
        message.createdAt = createdAt
        message.sent = true
        return message
    }
}
