/*
 * Extends ChatKit's MessagesListAdapter to decide, per message, whether its date is shown,
 * grouping consecutive messages from the same user that arrive within one minute. New messages
 * added at the start and pages added at the end both pass through checkDateDiffBetweenMessages,
 * which sets shouldDisplayDate on the pair it compares, while latestMsg holds the message that the
 * next new one is compared with.
 */
package com.zensavia.sds

import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.zensavia.sds.chat_entities_implementation.ExtendedIMessage
import com.zensavia.sds.chat_entities_implementation.Message

// Extend of MessageListAdapter
class CustomMessagesListAdapter<MESSAGE : ExtendedIMessage> : MessagesListAdapter<MESSAGE> {
    /**
     * Run length of grouped new messages; it resets to 0 whenever a new message does not group.
     */
    var count: Int = 0
    var latestMsg: MESSAGE? = null

    constructor(senderId: String, holders: MessageHolders,
                imageLoader: ImageLoader) : super(senderId, holders, imageLoader)


    override fun addToStart(message: MESSAGE, scroll: Boolean) {
        val reachedThreshold = checkDateDiffBetweenMessages(latestMsg, message)

        count = if (reachedThreshold) count + 1 else 0
        super.addToStart(message, scroll)
        latestMsg = message

        if (reachedThreshold) {
            // Redraws position 1, next to the newly added item, because its shouldDisplayDate was
            // just cleared.
            notifyItemChanged(1)
        }
    }

    override fun addToEnd(messages: MutableList<MESSAGE>?, reverse: Boolean) {
        var rm = messages
        if (reverse) rm?.reverse()
        var previousMsg: MESSAGE? = null
        rm?.reversed()?.forEach {
          checkDateDiffBetweenMessages(previousMsg, it)
          previousMsg = it
        }

        latestMsg = if (rm?.isNotEmpty() == true) rm.last() else null
        (previousMsg as? Message)?.shouldDisplayDate = true
        super.addToEnd(rm, false)
    }

    private fun checkDateDiffBetweenMessages(latestMsg: MESSAGE?, newMsg: MESSAGE): Boolean {
        if (latestMsg == null) {
            newMsg.shouldDisplayDate = true
            return false
        }

        val sameUser = newMsg.user.id == latestMsg.user.id
        val timeDiff = newMsg.createdAt.time - latestMsg.createdAt.time

        // E.g. same user, 45 000 ms apart: the earlier message hides its date and the new one
        // shows it.
        if (sameUser && timeDiff <= 1000 * 60) { // Time difference at most 1 min
            newMsg.shouldDisplayDate = true
            latestMsg.shouldDisplayDate = false
            return true
        } else {
            newMsg.shouldDisplayDate = true
            latestMsg.shouldDisplayDate = true
            return false
        }
    }

    override fun update(oldId: String?, newMessage: MESSAGE): Boolean {
        if (oldId != null && oldId == latestMsg?.id)
            latestMsg = newMessage
        return super.update(oldId, newMessage)
    }
}
