/*
 * Pairs a login id with the list of message responses under chat_logs.
 */
package com.zensavia.sds.entity

import com.google.gson.annotations.SerializedName

data class ChatLog (

        @SerializedName("login_id")
        val loginId: Int,

        @SerializedName("chat_logs")
        val chatLogs: List<MessageResponse>

)
