/*
 * Binds an outgoing image message: it picks the picture source for the image view and writes the
 * sender name and HH:mm time label after the base binding. For a Message, the time, avatar and
 * online indicator are also toggled from its display flag. A tap on the bubble posts an
 * OpenImageEvent on EventBus for the message held in the bubble's tag. The constructor rounds the
 * image view's corners once, when the layout provides a RoundedImageView.
 */
package com.zensavia.sds.mvp.timelinechat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.stfalcon.chatkit.commons.models.MessageContentType
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.RoundedImageView
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.chat_entities_implementation.Message
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

class CustomOutcomingImageMessageViewHolder : MessageHolders.BaseOutcomingMessageViewHolder<MessageContentType> {

    protected var image: ImageView? = null


    constructor(itemView: View) : super(itemView) {
        image = itemView.findViewById<View>(R.id.imageMsg) as ImageView
        // Three corners take the bubble radius and the third argument is 0, so that corner stays
        // square; other ImageView types are left as they are.
        if (image is RoundedImageView) {
            (image as RoundedImageView).setCorners(R.dimen.message_bubble_corners_radius,
                    R.dimen.message_bubble_corners_radius,
                    0,
                    R.dimen.message_bubble_corners_radius)
        }
    }


    override fun onBind(message: MessageContentType?) {


        val df = SimpleDateFormat("HH:mm")
        val currentTimeZone = Application.getComponent()?.repository()?.timezoneString
        df.timeZone = TimeZone.getTimeZone(currentTimeZone)
        // Uses the same HH:mm format and repository time zone as the other outgoing holders; a
        // null message or createdAt throws here.
        val date = df.format(message?.createdAt!!)


        super.onBind(message)

        val messageTimeTextView = itemView.findViewById<TextView>(R.id.messageTime)
        messageTimeTextView.setText("""${(message!!.user)?.name} • $date""")

        if(message  is Message) {

            // Only Message items set the row tag; other message types leave any earlier tag on the
            // recycled view.
            itemView.tag = message

            // Source order is remote URL only when there is no local path, then the local file,
            // and the placeholder drawable itself when neither is set.
            if(message.imageUrl != null && message.localPath == null) {
                GlideApp.with(itemView.context).load(message.imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .into(image!!)
            }else if(message.localPath != null) {
                GlideApp.with(itemView.context).load(File(message.localPath))
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder)
                        .into(image!!)
            }else {
                GlideApp.with(itemView.context).load(R.drawable.image_placeholder)
                        .centerCrop()
                        .into(image!!)

            }



            // Shown only when the message asks for its date; otherwise it is removed from the
            // layout.
            itemView.findViewById<TextView>(R.id.messageTime).visibility =
                if (message.isShouldDisplayDate) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if(!message.isShouldDisplayDate) {
                itemView.findViewById<ImageView>(R.id.messageUserAvatar).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.onlineIndicator).visibility = View.GONE
            }else {
                itemView.findViewById<ImageView>(R.id.messageUserAvatar).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.onlineIndicator).visibility = View.VISIBLE

                // Always loads the current user's profile picture, falling back to the person
                // placeholder while it loads or when it is missing.
                val avatarUrl = Application.getComponent()?.repository()?.getUserProfile()?.profilePic
                GlideApp.with(itemView.context).load(avatarUrl).centerCrop().placeholder(R.drawable.person_avatar)
                        .into(itemView.findViewById<ImageView>(R.id.messageUserAvatar))
            }
        }

        // Resets visibility that a recycled holder may have set to GONE for an earlier Message.
        if(message !is Message) {
            itemView.findViewById<TextView>(R.id.messageTime).visibility = View.VISIBLE
        }

        itemView.findViewById<View>(R.id.bubble).tag = message
        // The event's flag is true for a local path and false for a remote URL; no event is posted
        // when neither applies.
        itemView.findViewById<View>(R.id.bubble).setOnClickListener {

            val msg = it.tag as? Message

            // a local file takes precedence over the remote image
            msg?.let {
               if(msg.localPath != null) {
                   EventBus.getDefault().post(OpenImageEvent(msg.localPath,true))
               }else if(msg.image != null && msg.image && msg.imageUrl != null) {
                   EventBus.getDefault().post(OpenImageEvent(msg.imageUrl,false))
               }
            }


        }



    }
}
