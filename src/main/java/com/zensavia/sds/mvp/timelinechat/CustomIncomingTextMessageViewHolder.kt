/*
 * Binds an incoming text message on top of chatkit's text holder, but looks up and fills its own
 * views. System senders get a visible title from Message.title and the system background; others
 * get the ordinary background with the title hidden. The text renders as HTML and the time field
 * reads "name • HH:mm". For ExtendedIMessage instances, isShouldDisplayDate controls the time,
 * avatar and online indicator.
 */
package com.zensavia.sds.mvp.timelinechat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.chat_entities_implementation.ExtendedIMessage
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.chat_entities_implementation.User
import com.zensavia.sds.utils.textHtml
import java.text.SimpleDateFormat
import java.util.TimeZone

class CustomIncomingTextMessageViewHolder(itemView: View) : MessageHolders.IncomingTextMessageViewHolder<IMessage>(itemView) {
    init {
        // The base holder's bubble and text references are cleared; onBind finds those views by id
        // itself.
        bubble = null
        text = null
    }
    override fun onBind(message: IMessage?) {
        if(message == null || message!!.user == null || !(message!!.user as User).isSystem){
            itemView.findViewById<TextView>(R.id.messageTitle).visibility = View.GONE
            ViewCompat.setBackground(
                itemView.findViewById<View>(R.id.bubble),
                itemView.resources.getDrawable(R.drawable.bg_custom_incoming_message)
            )
        }else{
            // The title comes only from Message. For other types the safe cast gives null, so the
            // title shows empty.
            itemView.findViewById<TextView>(R.id.messageTitle).text = ((message as? Message)?.title)
            itemView.findViewById<TextView>(R.id.messageTitle).visibility = View.VISIBLE
            ViewCompat.setBackground(
                itemView.findViewById<View>(R.id.bubble),
                itemView.resources.getDrawable(R.drawable.bg_custom_system_incoming_message)
            )
        }

        val messageFormatter = SimpleDateFormat("HH:mm")
        // An unparseable timezone ID falls back to GMT, so 14:05 UTC would show as 14:05.
        messageFormatter.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        // The createdAt!! assertion throws for a dateless message and lets the lines below use
        // message as non-null.
        var date = messageFormatter.format(message?.createdAt!!)

        val messageTextView = itemView.findViewById<TextView>(R.id.messageText)
        // The HTML text is set before super.onBind, and the time label is written after it.
        messageTextView.textHtml(message.text)

        super.onBind(message)
        itemView.findViewById<TextView>(R.id.messageTime).text = "${message.user?.name} • $date"

        val extendedMessage = message as? ExtendedIMessage
        // A non-ExtendedIMessage returns early with the time shown and the avatar left as the base
        // class set it.
        if (extendedMessage == null) {
            itemView.findViewById<TextView>(R.id.messageTime).visibility = View.VISIBLE
            return
        }

        itemView.findViewById<TextView>(R.id.messageTime).visibility =
            if (extendedMessage.isShouldDisplayDate) View.VISIBLE else View.GONE

        if (!extendedMessage.isShouldDisplayDate) {
            // INVISIBLE keeps the avatar's space, so consecutive bubbles from one sender stay
            // aligned.
            itemView.findViewById<ImageView>(R.id.messageUserAvatar).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.onlineIndicator).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.messageUserAvatar).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.onlineIndicator).visibility = View.VISIBLE

            if (itemView.findViewById<View>(R.id.messageUserAvatar) == null) {
                // avatarLoader
                GlideApp.with(itemView.context)
                    .load(Application.component?.repository()?.getUserProfile()?.profilePic)
                    .centerCrop()
                    .placeholder(R.drawable.person_avatar)
                    .into(itemView.findViewById<ImageView>(R.id.messageUserAvatar))
            }
        }
    }

}
