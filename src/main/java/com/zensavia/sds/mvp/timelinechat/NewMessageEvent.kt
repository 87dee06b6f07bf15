/*
 * Event pairing a chat message with the ID of its incident.
 */
package com.zensavia.sds.mvp.timelinechat

import com.zensavia.sds.chat_entities_implementation.Message

data class NewMessageEvent(
        val message : Message,
        val incidentId : String
)
