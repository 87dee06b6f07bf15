/*
 * Binds an outgoing text message on top of the library's outgoing text holder. On each bind it
 * applies a custom bubble background, renders the text as HTML, and runs the base binding. It then
 * writes the sender name with an HH:mm time in the repository's time zone, and for extended
 * messages it toggles the time, avatar and online indicator from the display flag.
 */
package com.zensavia.sds.mvp.timelinechat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.chat_entities_implementation.ExtendedIMessage
import com.zensavia.sds.utils.textHtml
import java.text.SimpleDateFormat
import java.util.TimeZone

class CustomOutcomingTextMessageViewHolder : MessageHolders.OutcomingTextMessageViewHolder<IMessage> {


    constructor(itemView: View) : super(itemView) {
        // Clears the inherited bubble and text references; this class reaches those views by id on
        // each bind instead.
        bubble = null
        text = null
    }


    override fun onBind(message: IMessage?) {

        val df = SimpleDateFormat("HH:mm")
        val currentTimeZone = Application.getComponent()?.repository()?.timezoneString
        df.timeZone = TimeZone.getTimeZone(currentTimeZone)
        // A null message or createdAt throws here, before any view is touched.
        val date = df.format(message?.createdAt!!)

        // Reapplied on every bind, so a recycled holder always shows the custom outgoing
        // background.
        itemView.findViewById<ViewGroup>(R.id.bubble).background = itemView.resources.getDrawable(R.drawable.bg_custom_outcoming_message)

        val msgTxtView = itemView.findViewById<TextView>(R.id.messageText)
        // Set before super.onBind; the label below is written after it so the base binding cannot
        // overwrite it.
        msgTxtView.textHtml(message.text)

        super.onBind(message)

        val messageTimeTextView = itemView.findViewById<TextView>(R.id.messageTime)
        messageTimeTextView.setText("""${(message!!.user)?.name} • $date""")


        if(message is ExtendedIMessage) {


            messageTimeTextView.visibility =
                    if (message.isShouldDisplayDate) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            if(message.isSent) {
            }


            // INVISIBLE keeps the avatar's width so bubbles stay aligned, while the indicator is
            // removed from the layout.
            if(!message.isShouldDisplayDate) {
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
        // Recycled holders may still have the time hidden from an earlier extended message, so
        // plain messages show it again.
        if(message !is ExtendedIMessage) {
            itemView.findViewById<TextView>(R.id.messageTime).visibility = View.VISIBLE
        }

    }
}
