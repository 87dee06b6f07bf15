/*
 * Receives push broadcasts, reads their extras and turns them into on-screen notifications and
 * EventBus posts for the rest of the app. onReceive works in two stages over the same extras.
 * First, for banner-type pushes, it picks a notification style from the link_to extra, unless the
 * open incident chat is the one named by incident_id. Second, when the user is logged in, it packs
 * every extra into a MessageResponse3. For timeline types it then bumps the unread count and posts
 * a new-message event, but only when no chat is open or the open chat matches. Both stages read
 * Application.activeIncidentChatId and the repository from Application.component.
 */
package com.zensavia.sds

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zensavia.sds.entity.MessageResponse3
import com.zensavia.sds.events.BroadcastMessageReceived
import com.zensavia.sds.events.NewWorkingScheduleEventReceived
import com.zensavia.sds.events.SOChatInvite
import com.zensavia.sds.events.ServiceRatingReceived
import com.zensavia.sds.mvp.timelinechat.ChangeUnreadMessageIndicatorEvent
import com.zensavia.sds.mvp.timelinechat.NewMessageEvent
import com.zensavia.sds.mvp.timelinechat.NewSystemMessageEvent
import com.zensavia.sds.utils.DeepLinkGenerator
import com.zensavia.sds.utils.showBroadcastMessage
import com.zensavia.sds.utils.showInventoryMessage
import com.zensavia.sds.utils.showInviteChatPopup
import com.zensavia.sds.utils.showNotification
import com.zensavia.sds.utils.showServiceRating
import com.zensavia.sds.utils.showWorkingScheduleNotification
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

public class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("ZEDRIC", "onReceive $intent")
        // A null component or repository, like a null context, skips all handling, so the push is
        // only logged.
        val repo = Application.component?.repository()

        if (context != null && repo != null) {

            // Print notification payload data
            Log.d("intentt", intent?.extras.toString())

            // Extract relevant fields from payload
            val message: String? = intent?.getStringExtra("message")
            val title: String? = intent?.getStringExtra("title")
            val type: String? = intent?.getStringExtra("notification_type")
            // A missing incident_id reads as 0, so incidentId.toString() gives "0"; the id is
            // compared to activeIncidentChatId as text.
            val incidentId: Int? = intent?.getIntExtra("incident_id", 0)
            val link_to: String? = intent?.getStringExtra("link_to")

            if (type == NotificationType.Banner && title != null && message != null) {
                // The banner is held back only when the open incident chat has this push's id:
                // with activeIncidentChatId "42" and incident_id 42 nothing is shown here, while
                // incident_id 7 still gets a banner.
                if (Application.activeIncidentChatId == null
                        || !Application.activeIncidentChatId.equals(incidentId.toString())) {
                    Log.d("pushy banner", "$title , $message, $type")
                    when {
                        link_to == LinkTo.ServiceOrderTimeline -> {
                            val soNo = intent?.getStringExtra("so_no")
                            context.showNotification(
                                    title,
                                    message,
                                    DeepLinkGenerator.getServiceOrderChat(incidentId.toString(), soNo.toString()))
                        }
                        link_to == LinkTo.IncidentTimeline -> context.showNotification(title, message)
                        link_to == LinkTo.BroadcastMessage -> {
                            context.showBroadcastMessage(title, message)
                            EventBus.getDefault().post(BroadcastMessageReceived(message))
                        }
                        link_to == LinkTo.ReassignedMessage -> {
                            val soNo = intent?.getStringExtra("so_no")
                            context.showNotification(title, message)
                            EventBus.getDefault().post(ChangeUnreadMessageIndicatorEvent())
                            EventBus.getDefault().post(NewSystemMessageEvent(incidentId.toString(), false, true, soNo))
                        }
                        link_to == LinkTo.WorkingScheduleMessage -> {
                            // A missing month or year extra reads as 0 and is passed on unchanged.
                            val activeMonth = intent?.getIntExtra("active_month", 0) ?: 0
                            val activeYear = intent?.getIntExtra("active_year", 0) ?: 0
                            context.showWorkingScheduleNotification(title, message, activeMonth, activeYear)
                            EventBus.getDefault().post(NewWorkingScheduleEventReceived(activeMonth, activeYear))
                            EventBus.getDefault().post(ChangeUnreadMessageIndicatorEvent())
                        }
                        link_to == LinkTo.DealerAcknowlegdementMessage -> {
                            val soNo = intent?.getStringExtra("so_no")
                            val soId = intent?.getIntExtra("so_id", 0) ?: 0
                            context.showServiceRating(title, message, DeepLinkGenerator.getServiceOrderDetail(soNo.toString(), soId))
                            EventBus.getDefault().post(ServiceRatingReceived(soId))
                            EventBus.getDefault().post(ChangeUnreadMessageIndicatorEvent())
                        }
                        link_to == LinkTo.SOChatInvitation -> {
                            val soNo = intent?.getStringExtra("so_no")
                            val soId = intent?.getIntExtra("so_id", 0) ?: 0
                            // incidentId is null only when intent is null, since getIntExtra falls
                            // back to 0.
                            context.showInviteChatPopup(title, message, incidentId!!, soNo.toString(), soId)
                            EventBus.getDefault().post(SOChatInvite())
                        }
                        else -> {
                            // Every other link_to value, null included, lands here; a null link_to
                            // reaches showInventoryMessage as the text "null".
                            context.showInventoryMessage(title, message, link_to.toString())
                        }
                    }
                }
            }

            Log.w("ZEDRIC", "type $type")

            // user is logged in
            if (Application.component?.repository()!!.isUserLoggedBoolean()) {
                // The object is filled from all extras even when title or message is missing;
                // numeric extras default to 0.
                val messageResponse = MessageResponse3().apply {
                    this.title = title
                    this.message = message
                    this.notificationType = type
                    this.userName = intent?.getStringExtra("user")
                    this.userId = intent?.getIntExtra("user_id", 0)
                    this.userDP = intent?.getStringExtra("user_dp")
                    this.incId = intent?.getIntExtra("incident_id", 0)
                    this.soId = intent?.getIntExtra("so_id", 0)
                    this.soNo = intent?.getStringExtra("so_no")
                    this.soState = intent?.getStringExtra("so_state")
                    this.linkTo = intent?.getStringExtra("link_to")
                    this.fileType = intent?.getStringExtra("file_type")
                    this.fileLink = intent?.getStringExtra("file_link")


                    val mDate: String? = intent?.getStringExtra("created_at")
                    if (mDate != null) {
                        // The timestamp is parsed in the device's default time zone and locale; a
                        // created_at that does not match the pattern makes parse throw
                        // ParseException, which is not caught here.
                        this.createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mDate)
                    }
                }

                Log.d("koko", messageResponse.toString())

                if (title != null && message != null) {
                    // This test is the reverse of the banner one: in-app events go out only when
                    // no chat is open or the open chat is this incident, and never for pushes
                    // whose user_id equals the current user's profile id.
                    if ((Application.activeIncidentChatId == null
                            || Application.activeIncidentChatId.equals(incidentId.toString()))
                            && Application.component?.repository()?.getUserProfile()?.id != messageResponse.userId) {
                        if (messageResponse.notificationType == NotificationType.ServiceOrderTimeline
                                || messageResponse.notificationType == NotificationType.IncidentTimeline) {
                            Log.d("notifiv", messageResponse.toString())
                            // The unread counter is keyed by the incident id as text, "0" when
                            // incident_id was absent.
                            repo.increaseUnreadChat(messageResponse.incId.toString())

                            EventBus.getDefault().post(NewMessageEvent(messageResponse.toMessage().apply {
                                text = messageResponse.message
                                this.title = messageResponse.title
                            }, messageResponse.incId.toString()))
                            // A userId of 0, which is also what a missing user_id extra gives,
                            // marks a system message; its checked-out and reassigned flags come
                            // from substring matches on so_state.
                            if (messageResponse.userId == 0) {
                                EventBus.getDefault().post(NewSystemMessageEvent(messageResponse.incId.toString(),
                                        messageResponse.soState?.contains("Checked out") == true,
                                        messageResponse.soState?.contains("Reassigned") == true, messageResponse.soNo))
                            }
                        }
                    }
                }

                // Posted for every push received while logged in, whatever its type and whether or
                // not anything above matched.
                EventBus.getDefault().post(ChangeUnreadMessageIndicatorEvent())
            }
        }
    }
}
