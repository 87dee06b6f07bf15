/*
 * Binds an incoming image message. It picks the bubble background by system sender, writes "name •
 * HH:mm", loads the message's image URL into the image view with Glide, and toggles the time,
 * avatar and online indicator by isShouldDisplayDate. The click listener is attached at the end of
 * onBind and reads the message from the bubble's tag. A click may post OpenImageEvent once for a
 * local path, once for a remote image, or both.
 */
package com.zensavia.sds.mvp.timelinechat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.stfalcon.chatkit.commons.models.MessageContentType
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.RoundedImageView
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.chat_entities_implementation.Message
import com.zensavia.sds.chat_entities_implementation.User
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

class CustomIncomingImageMessageViewHolder(itemView: View) : MessageHolders.BaseIncomingMessageViewHolder<MessageContentType>(itemView) {
    protected var image: ImageView? = null

    init {
        image = itemView.findViewById<View>(R.id.imageMsg) as ImageView
        val imageView = image
        // The corners are set only when the layout supplies chatkit's RoundedImageView. The third
        // argument is 0, so that corner stays square while the other three use the bubble radius.
        if (imageView is RoundedImageView) {
            imageView.setCorners(
                R.dimen.message_bubble_corners_radius,
                R.dimen.message_bubble_corners_radius,
                0,
                R.dimen.message_bubble_corners_radius,
                )
        }
    }

    override fun onBind(message: MessageContentType?) {
        // A null message or user gets the ordinary background. A user that is not a User throws
        // ClassCastException on the cast.
        if(message == null || message!!.user == null || !(message!!.user as User).isSystem){
            ViewCompat.setBackground(
                itemView.findViewById<View>(R.id.bubble),
                itemView.resources.getDrawable(R.drawable.bg_custom_incoming_message)
            )
        }else{
            ViewCompat.setBackground(
                itemView.findViewById<View>(R.id.bubble),
                itemView.resources.getDrawable(R.drawable.bg_custom_system_incoming_message)
            )
        }
        val messageFormatter = SimpleDateFormat("HH:mm")
        // This uses the same HH:mm formatting as the other holders. For example, 09:30 UTC with
        // the timezone "Asia/Kolkata" shows 15:00.
        messageFormatter.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        var date = messageFormatter.format(message?.createdAt!!)

        // The base bind runs first, so the "name • time" label set next is the one shown.
        super.onBind(message)
        itemView.findViewById<TextView>(R.id.messageTime).text = "${message.user?.name} • $date"

        val imageMessage = message as? Message
        // Only Message exposes imageUrl and the date flag. Any other type just keeps the time
        // visible.
        if (imageMessage == null) {
            itemView.findViewById<TextView>(R.id.messageTime).visibility = View.VISIBLE
        } else {
            if(imageMessage.imageUrl != null){
                // The image!! assertion holds because init assigned the view. The placeholder
                // shows until Glide finishes the center-cropped load.
                GlideApp.with(itemView.context)
                    .load(imageMessage.imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.image_placeholder)
                    .into(image!!)
            }

            itemView.findViewById<TextView>(R.id.messageTime).visibility =
                if (imageMessage.isShouldDisplayDate) View.VISIBLE else View.GONE

            if (!imageMessage.isShouldDisplayDate) {
                // INVISIBLE, unlike GONE, keeps the avatar's width, so bubbles in a group line up.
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
        itemView.findViewById<View>(R.id.bubble).tag = message
        itemView.findViewById<View>(R.id.bubble).setOnClickListener { v ->
            val tag = v.tag
            val message = tag as? Message
            // The two checks are independent. A message with a localPath and image == true posts
            // twice: first (localPath, true), then (imageUrl, false).
            if (message?.localPath != null) {
                EventBus.getDefault().post(OpenImageEvent(message!!.localPath, true))
            }
            // image is a nullable Boolean, and null counts as not an image.
            if (message?.image != null && message!!.image!!) {
                EventBus.getDefault().post(OpenImageEvent(message!!.imageUrl, false))
            }
        }

    }
}
