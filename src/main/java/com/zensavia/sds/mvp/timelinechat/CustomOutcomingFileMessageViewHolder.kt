/*
 * Binds an outgoing chat message that carries a file: its text is rendered as HTML, the sender
 * name and an HH:mm time in the repository's time zone form the time label, and the time, avatar
 * and online indicator are shown or hidden from the message's display flag. The bound message is
 * stored as the bubble's tag, and the click listener reads it back at tap time. A video file then
 * opens in the in-app player through an EventBus event, and any other file opens through an
 * ACTION_VIEW intent.
 */
package com.zensavia.sds.mvp.timelinechat

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.stfalcon.chatkit.commons.models.MessageContentType
import com.stfalcon.chatkit.messages.MessageHolders
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.chat_entities_implementation.ExtendedIMessage
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.utils.textHtml
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

class CustomOutcomingFileMessageViewHolder : MessageHolders.BaseOutcomingMessageViewHolder<MessageContentType> {

    /**
     * Filled by the constructor, but onBind looks these views up by id again instead of using
     * them.
     */
    protected var bubble: ViewGroup? = null
    protected var text: TextView? = null


    constructor(itemView: View) : super(itemView) {
        bubble = itemView.findViewById<View>(R.id.bubble) as ViewGroup
        text = itemView.findViewById<View>(R.id.messageText) as TextView
    }


    override fun onBind(message: MessageContentType?) {
        super.itemView.findViewById<View>(R.id.bubble).tag = message
        // The listener reads the message from the bubble tag when tapped, so a recycled holder
        // acts on the message bound last, not on one held by the closure; items that are not
        // Message do nothing.
        super.itemView.findViewById<View>(R.id.bubble).setOnClickListener { view ->

            val msg = view.tag as? Message

            // The video test is a case-sensitive substring check on the message text, while the
            // URL opened always comes from msg.file.
            msg?.let {msg ->
                msg.text?.let {
                    // video files open in the in-app player, anything else in an external viewer
                    if (it.contains(".mp4") || it.contains(".3gp") || it.contains(".webm") || it.contains(".avi") || it.contains(".mov")) {
                        EventBus.getDefault().post(OpenVideoEvent(msg.file.url,false))
                    } else {
                        msg.file?.let{
                            val webPageIntent = Intent(Intent.ACTION_VIEW, Uri.parse(msg.file.url) )
                            view.context.startActivity(webPageIntent)

                        }
                    }
                }

            }
        }

        // For example, a createdAt of 14:05 UTC with timezoneString "Asia/Kolkata" formats as
        // 19:35; an unrecognised zone id makes TimeZone fall back to GMT.
        val df = SimpleDateFormat("HH:mm")
        val currentTimeZone = Application.getComponent()?.repository()?.timezoneString
        df.timeZone = TimeZone.getTimeZone(currentTimeZone)
        // message and its createdAt must be non-null here, or the !! throws before anything is
        // bound.
        val date = df.format(message?.createdAt!!)


        val msgTxtView = itemView.findViewById<TextView>(R.id.messageText)
        msgTxtView.textHtml(message.text)

        super.onBind(message)

        val messageTimeTextView = itemView.findViewById<TextView>(R.id.messageTime)
        // Set after super.onBind, so the base binding cannot replace this "name • HH:mm" label.
        messageTimeTextView.setText("""${(message!!.user)?.name} • $date""")
        if(message is ExtendedIMessage) {

            messageTimeTextView.visibility =
                    if (message.isShouldDisplayDate) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            if(!message.isShouldDisplayDate) {
                // INVISIBLE keeps the avatar's space so consecutive bubbles stay aligned, while
                // GONE takes the indicator out of the layout.
                itemView.findViewById<ImageView>(R.id.messageUserAvatar).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.onlineIndicator).visibility = View.GONE

            }else {
                itemView.findViewById<ImageView>(R.id.messageUserAvatar).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.onlineIndicator).visibility = View.VISIBLE
                val avatarUrl = Application.getComponent()?.repository()?.getUserProfile()?.profilePic
                GlideApp.with(itemView.context).load(avatarUrl).centerCrop().placeholder(R.drawable.person_avatar)
                        .into(itemView.findViewById<ImageView>(R.id.messageUserAvatar))
            }

        }
        // Holders are recycled, so a plain message must undo a GONE left by an earlier extended
        // message.
        if(message !is ExtendedIMessage) {
            itemView.findViewById<TextView>(R.id.messageTime).visibility = View.VISIBLE
        }


    }
}
