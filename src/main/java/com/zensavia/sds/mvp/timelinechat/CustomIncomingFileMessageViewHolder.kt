/*
 * Binds an incoming chat message that carries a file. It renders the text as HTML, picks the
 * bubble background by whether the sender is a system user, and writes "name • HH:mm" into the
 * time field. A bubble click reads the message back from the bubble's tag, then either posts an
 * OpenVideoEvent on the default EventBus for video-like names or starts an ACTION_VIEW intent on
 * the file URL. For an ExtendedIMessage, isShouldDisplayDate decides whether the time, avatar and
 * online indicator appear.
 */
package com.zensavia.sds.mvp.timelinechat

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.stfalcon.chatkit.commons.models.MessageContentType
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
import org.greenrobot.eventbus.EventBus

class CustomIncomingFileMessageViewHolder(itemView: View) : MessageHolders.BaseIncomingMessageViewHolder<MessageContentType>(itemView) {
    protected var text: TextView? = null
    protected var bubble: ViewGroup? = null

    init {
        bubble = itemView.findViewById<View>(R.id.bubble) as ViewGroup
        text = itemView.findViewById<View>(R.id.messageText) as TextView
    }

    override fun onBind(message: MessageContentType?) {
        // The tag carries the bound message so the listener can read it from the clicked view when
        // the click happens.
        itemView.findViewById<View>(R.id.bubble).tag = message
        itemView.findViewById<View>(R.id.bubble).setOnClickListener { v ->
            val tag = v.tag
            // Only Message instances react to clicks. Other MessageContentType types, or a null
            // text, make the click do nothing.
            val message = tag as? Message ?: return@setOnClickListener
            if (message.text == null) return@setOnClickListener
            // The video test is a case-sensitive substring match on the text, not on the URL. For
            // example, "notes.mov.txt" counts as video, but "clip.MP4" does not and falls to the
            // ACTION_VIEW branch.
            if (message.text!!.contains(".mp4") ||
                message.text!!.contains(".3gp") ||
                message.text!!.contains(".webm") ||
                message.text!!.contains(".avi") ||
                message.text!!.contains(".mov")
            ) {
                if (message.file != null) {
                    EventBus.getDefault().post(OpenVideoEvent(message.file.url, false))
                }
            } else {
                if (message.file != null) {
                    val uri = Uri.parse(message.file.url)
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // this URI.
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    Log.w("pdfz", message.file.url.toString())

                    v.context.startActivity(intent)
                }
            }
        }
        // A null message or null user takes the ordinary branch. The cast to User throws
        // ClassCastException for any other user type.
        if (message == null || message!!.user == null || !(message!!.user as User).isSystem) {
            itemView.findViewById<TextView>(R.id.messageTitle).visibility = View.GONE
            ViewCompat.setBackground(
                itemView.findViewById<View>(R.id.bubble),
                itemView.resources.getDrawable(R.drawable.bg_custom_incoming_message)
            )
        } else {
            itemView.findViewById<TextView>(R.id.messageTitle).visibility = View.VISIBLE
            ViewCompat.setBackground(
                itemView.findViewById<View>(R.id.bubble),
                itemView.resources.getDrawable(R.drawable.bg_custom_system_incoming_message)
            )
        }

        // The time is 24-hour HH:mm in the repository's timezone ID. TimeZone.getTimeZone falls
        // back to GMT for an ID it cannot parse.
        val messageFormatter = SimpleDateFormat("HH:mm")
        messageFormatter.timeZone =
            TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        // The createdAt!! assertion throws for a message without a date. It also lets the code
        // below treat message as non-null.
        var date = messageFormatter.format(message?.createdAt!!)

        val messageTextView = itemView.findViewById<TextView>(R.id.messageText)
        messageTextView.textHtml(message.text)

        // The label written next replaces whatever the base holder puts in the time view during
        // its bind.
        super.onBind(message)
        itemView.findViewById<TextView>(R.id.messageTime).text = "${message.user?.name} • $date"

        val extendedMessage = message as? ExtendedIMessage
        // Messages that are not ExtendedIMessage always show the time and leave the avatar as the
        // base class set it.
        if (extendedMessage == null) {
            itemView.findViewById<TextView>(R.id.messageTime).visibility = View.VISIBLE
            return
        }

        itemView.findViewById<TextView>(R.id.messageTime).visibility =
            if (extendedMessage.isShouldDisplayDate) View.VISIBLE else View.GONE

        if (!extendedMessage.isShouldDisplayDate) {
            // INVISIBLE keeps the avatar's space, so grouped bubbles stay aligned with the first
            // bubble that shows the avatar.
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
