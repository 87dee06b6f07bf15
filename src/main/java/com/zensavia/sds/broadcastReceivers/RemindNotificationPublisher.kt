/*
 * The alarm intent carries a ready-built notification, its id and, optionally, its channel, under
 * the three keys below. onReceive only unpacks these extras and posts the notification.
 */
package com.zensavia.sds.broadcastReceivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Receives a reminder alarm and posts the notification it carries, first creating the channel
 * that came with it (Android O and later).
 */
class RemindNotificationPublisher : BroadcastReceiver() {

    /**
     * These extra keys are shared with whatever schedules the alarm, and the sender must use
     * exactly these names.
     */
    companion object {
        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION = "notification"
        const val NOTIFICATION_CHANNEL = "notification-channel"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this can run on
            // every alarm; a missing channel extra is skipped.
            intent.getParcelableExtra<NotificationChannel>(NOTIFICATION_CHANNEL)?.let { manager.createNotificationChannel(it) }
        }
        // Without a notification extra there is nothing to post, so the broadcast is ignored.
        val notification = intent.getParcelableExtra<Notification>(NOTIFICATION) ?: return
        // A missing id defaults to 0, and alarms that share an id replace each other's
        // notification.
        manager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification)
    }
}
