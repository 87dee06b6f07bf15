/*
 * Extension helpers for Android screens: view lookup, full-screen flags, a connectivity check,
 * date parsing and formatting, Anko dialog-button shortcuts, button styling, reminder alarms,
 * immediate notifications and HTML-to-text conversion. Date text is read in the fixed
 * Asia/Kuala_Lumpur zone (UTC+8) and shown in the user zone, which is read on every call from
 * Application.component's repository timezoneString. The two alarm helpers build a notification
 * and hand it, with its channel, to RemindNotificationPublisher through an AlarmManager broadcast.
 * The show* helpers instead create their channel on Android O+ and post at once through
 * NotificationManager. The @JvmName functions at the end are plain-function forms of some
 * extensions.
 */
package com.zensavia.sds.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat

import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.broadcastReceivers.RemindNotificationPublisher
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.mvp.Inventory.Inbound.InboundActivity
import com.zensavia.sds.mvp.feUserLog.FEUserActivityLogActivity
import com.zensavia.sds.mvp.homePage.BroadcastMessageDetails
import com.zensavia.sds.mvp.main.MainActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * The reified T lets a caller write bind<TextView>(R.id.title), or let the declared type choose T;
 * the lookup runs again on every call, with no caching.
 */
inline fun <reified T : View> Activity.bind(@IdRes res: Int): T {
    return findViewById(res)
}

/**
 * Same lookup as the Activity form, but it searches only this view and its descendants.
 */
inline fun <reified T : View> View.bind(@IdRes res: Int): T {
    return findViewById(res)
}

// Full screen hiding
@SuppressLint("InlinedApi")
fun Activity.setFullscreen() {
    // API 12 to 18 (Honeycomb MR1 to Jelly Bean MR2) replace every system UI flag with View.GONE;
    // below API 12 the method does nothing.
    if (Build.VERSION_CODES.HONEYCOMB_MR1 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        val mDecorView = window.decorView
        mDecorView.systemUiVisibility = View.GONE
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        val mDecorView = window.decorView
        // From KitKat on, the navigation and status bars are hidden, and IMMERSIVE_STICKY makes a
        // swipe show them only briefly instead of clearing these flags.
        mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

/**
 * Reports whether the active default network is connected right now; it does not probe whether the
 * internet can actually be reached.
 */
fun Activity.isDeviceOnline(): Boolean {
    val connMgr = (this
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    // activeNetworkInfo is null when there is no default network, and the null check turns that
    // case into false.
    val networkInfo = connMgr.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Parses the receiver as wall-clock time in Kuala Lumpur, whatever the user zone is; for example,
 * "2024-03-05 09:30:00" becomes the instant 2024-03-05T01:30:00Z.
 */
fun String.customFormat(pattern: String? = "yyyy-MM-dd HH:mm:ss"): Date? {
    val simpleDateFormat = SimpleDateFormat(pattern)
    val timezoneString = "Asia/Kuala_Lumpur"
    simpleDateFormat.timeZone = TimeZone.getTimeZone(timezoneString)

    // SimpleDateFormat.parse throws ParseException when the start of the text does not match the
    // pattern, so callers must handle that themselves.
    return simpleDateFormat.parse(this)
}

/**
 * Turns a calendar-date string into midnight of that same date in the user zone, in two passes
 * that are traced below.
 */
fun String.customFormatDate(pattern: String? = "yyyy-MM-dd"): Date? {
    //standardize by reading it in Asia/Kuala_Lumpur time
    val standardizedFormat = SimpleDateFormat(pattern)
    val standardizedTime = "Asia/Kuala_Lumpur"
    standardizedFormat.timeZone = TimeZone.getTimeZone(standardizedTime)
    // The parse and re-format pass normalises the text: with lenient parsing, "2024-02-30" comes
    // back as "2024-03-01", while a valid "2024-03-05" is unchanged.
    val newTimeStringStandardized = standardizedFormat.format(standardizedFormat.parse(this))

    //then set back to user timezone
    val simpleDateFormat = SimpleDateFormat(pattern)
    // A zone ID that TimeZone does not recognise falls back to GMT.
    simpleDateFormat.timeZone =
        TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

    // The normalised text is parsed again in the user zone; with zone Europe/London, "2024-03-05"
    // becomes 2024-03-05T00:00Z rather than the Kuala Lumpur midnight 2024-03-04T16:00Z.
    return simpleDateFormat.parse(newTimeStringStandardized)
}

/**
 * Formats the instant in the user zone; 2024-03-05T01:30Z with zone Asia/Tokyo gives "2024-03-05
 * 10:30:00".
 */
fun Date.format(pattern: String? = "yyyy-MM-dd HH:mm:ss"): String? {
    val simpleDateFormat = SimpleDateFormat(pattern)
    simpleDateFormat.timeZone =
        TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

    return simpleDateFormat.format(this)
}

/**
 * Same as format, with a date-only default pattern, so the day shown depends on the user zone:
 * 2024-03-04T20:00Z is "2024-03-05" in Asia/Tokyo.
 */
fun Date.formatDate(pattern: String? = "yyyy-MM-dd"): String? {
    val simpleDateFormat = SimpleDateFormat(pattern)
    simpleDateFormat.timeZone =
        TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

    return simpleDateFormat.format(this)
}

/**
 * Check in, check out, navigate, confirm, yes, sign out and the two vote helpers all fill the
 * dialog's positive slot, so each dialog is meant to use one of them.
 */
fun AlertBuilder<*>.checkInButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.check_in, handler)
}

fun AlertBuilder<*>.checkOutButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.check_out, handler)
}

fun AlertBuilder<*>.navigateButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.navigate, handler)
}

fun AlertBuilder<*>.confirmEtaButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.confirm, handler)
}

fun AlertBuilder<*>.resetEtaButton(handler: (DialogInterface) -> Unit) {
    // Uses the neutral slot, so a reset-ETA button can sit beside a confirmEtaButton on the same
    // dialog.
    neutralPressed(R.string.resetEta, handler)
}

fun AlertBuilder<*>.customYesButton(click: (DialogInterface) -> Unit) {
    positiveButton(R.string.yes, click)
}

/**
 * Cancel, add more, no and okay all fill the negative slot.
 */
fun AlertBuilder<*>.customCancelButton(click: (DialogInterface) -> Unit) {
    negativeButton(R.string.cancel, click)
}

fun AlertBuilder<*>.customAddMorButton(handler: (DialogInterface) -> Unit) {
    negativeButton(R.string.add_more_item_text, handler)
}


fun AlertBuilder<*>.signoutButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.sign_out_title, handler)
}

/**
 * Puts R.string.no in the negative slot, so it pairs with customYesButton as a yes/no dialog.
 */
fun AlertBuilder<*>.customNoButton(handler: (DialogInterface) -> Unit) {
    negativeButton(R.string.no, handler)
    negativeButton(R.string.no, handler)
}

/**
 * Sets both the enabled state and the colours, so the button looks disabled while it also ignores
 * clicks; enableIt reverses both.
 */
fun Button.disableIt() {
    isEnabled = false
    backgroundColor = resources.getColor(R.color.disabled_grey)
    textColor = resources.getColor(R.color.disabled_text_color)
}

fun Button.enableIt() {
    isEnabled = true
    backgroundColor = resources.getColor(R.color.colorPrimary)
    textColor = resources.getColor(R.color.white)
}

/**
 * Schedules a one-shot reminder for a service order: it builds the notification now and registers
 * a broadcast to RemindNotificationPublisher at the given time, which carries the notification,
 * its id and, on O+, its channel.
 */
fun Activity.setAlarmNotificationForSo(model: ServiceOrderDetailData, date: Date?) {
    val CHANNEL_ID = "remind_channel_01"
    val CHANNEL_NAME = getString(R.string.channel_name)

    // notify pending intent
    val notifyIntent = Intent(Intent.ACTION_VIEW)
    // The deep link built from soNo and id is what tapping the notification opens, and it also
    // becomes the broadcast intent's data further down.
    notifyIntent.data = Uri.parse(DeepLinkGenerator.getSo(model.soNo, model.id))
    // Request code 0 with FLAG_UPDATE_CURRENT means tap intents that match on action and data
    // share one PendingIntent, so a later reminder for the same order refreshes it.
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notificationMsg = getString(R.string.remind_notification_msg, model.soNo, model.site?.siteName)
    val notification = NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(getString(R.string.remind_notification_title))
        .setContentText(notificationMsg)
        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMsg))
        .setChannelId(CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    // Copying the order's URI makes the broadcast intent differ from order to order, so reminders
    // for different orders keep separate alarms.
    notificationIntent.data = notifyIntent.data
    // On Android O+ the sound, lights and vibration belong to the channel, which is built here and
    // passed as an extra; it is not registered with NotificationManager in this method.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        val uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.inbox)
        mChannel.setSound(uri, null)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    } else {
        // Below O there are no channels, so the raw inbox sound and the default vibration and
        // lights are set on the built notification itself.
        val uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.inbox)
        notification.sound = uri
        notification.defaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
    }

    // nextInt(10000) + 1000 gives an id from 1000 to 10999, so reminders usually get different
    // ids, but repeats are possible.
    notificationIntent.putExtra(
        RemindNotificationPublisher.NOTIFICATION_ID,
        Random().nextInt(10000) + 1000
    )
    notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION, notification)
    // Request code 0 with the same component and service-order data gives an equal PendingIntent
    // for the same service order. AlarmManager.set then replaces an earlier reminder for that
    // order, and FLAG_UPDATE_CURRENT swaps in the newest notification extras.
    val broadcast = PendingIntent.getBroadcast(
        this,
        0,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    // date must be non-null; a null date throws NullPointerException here, before any alarm is
    // registered or toast is shown.
    val futureInMillis = date?.time!!
    val alarmManager = (this
        .getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    // RTC_WAKEUP counts wall-clock milliseconds since the epoch and wakes the device; since
    // KitKat, set() lets the system deliver the alarm somewhat late.
    alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, broadcast)

    // The confirmation shows the reminder time through Date.format, so it appears in the user zone
    // and not in Kuala Lumpur time.
    Toast.makeText(this, getString(R.string.remind_setted, date?.format()), Toast.LENGTH_LONG).show()
}

/**
 * Same scheduling flow as setAlarmNotificationForSo, but the caller supplies the title and
 * message, and a tap opens the main deep link.
 */
fun Activity.setAlarmNotificationForClockIn(title: String, message: String, date: Date?) {
    val CHANNEL_ID = "remind_channel_01"
    val CHANNEL_NAME = getString(R.string.channel_name)

    // notify pending intent
    val notifyIntent = Intent(Intent.ACTION_VIEW)
    notifyIntent.data = Uri.parse(DeepLinkGenerator.main)
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notificationMsg = message
    val notification = NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(notificationMsg)
        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMsg))
        .setChannelId(CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        val uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.inbox)
        mChannel.setSound(uri, null)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    } else {
        val uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.inbox)
        notification.sound = uri
        notification.defaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
    }

    notificationIntent.putExtra(
        RemindNotificationPublisher.NOTIFICATION_ID,
        Random().nextInt(10000) + 1000
    )
    notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION, notification)
    // This broadcast intent carries no data, so every clock-in reminder matches the same
    // PendingIntent with request code 0, and scheduling a new one replaces the pending one.
    val broadcast = PendingIntent.getBroadcast(
        this,
        0,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val futureInMillis = date?.time!!
    val alarmManager = (this
        .getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, broadcast)

    Toast.makeText(this, getString(R.string.remind_setted, date?.format()), Toast.LENGTH_LONG).show()
}

/**
 * Posts a notification at once that opens the main deep link; the RemindNotificationPublisher
 * intent built below only receives the channel extra and is not sent.
 */
fun Context.showNotification(title: String, msg: String) {
    val CHANNEL_ID = "notification_channel_01"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    // notify pending intent
    val notifyIntent = Intent(Intent.ACTION_VIEW)
    notifyIntent.data = Uri.parse(DeepLinkGenerator.main)
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notification = NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(msg)
        .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
        .setChannelId(CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    // Creating a channel whose ID already exists does not change most of its user-visible
    // settings, so repeating the call on every post only registers the channel the first time.
    val mNotificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    // This overload of notify takes RemindNotificationPublisher.NOTIFICATION_ID as the tag and a
    // random number from 1000 to 10999 as the id, so each post usually shows as a new entry
    // instead of replacing the last one.
    mNotificationManager.notify(
        RemindNotificationPublisher.NOTIFICATION_ID,
        Random().nextInt(10000) + 1000,
        notification
    )
}

/**
 * Posts a notification that opens BroadcastMessageDetails with the full message, on its own
 * channel "notification_channel_02".
 */
fun Context.showBroadcastMessage(title: String, msg: String) {
    val CHANNEL_ID = "notification_channel_02"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    // notify pending intent
    val notifyIntent = Intent(applicationContext, BroadcastMessageDetails::class.java)
    // Extras play no part in PendingIntent matching, so with request code 0 and
    // FLAG_UPDATE_CURRENT each call rewrites "textContent" for every notification from this method
    // that is still shown.
    notifyIntent.putExtra("textContent", msg)
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    // The explicit default sound takes effect only below O; on O+ the channel's sound settings
    // apply instead.
    val notification = NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(msg)
        .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
        .setChannelId(CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    val mNotificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    mNotificationManager.notify(
        RemindNotificationPublisher.NOTIFICATION_ID,
        Random().nextInt(10000) + 1000,
        notification
    )
}

/**
 * Formats with the default locale, so 3.14159f with digits 2 gives "3.14" in English but "3,14" in
 * a locale that uses a decimal comma.
 */
fun Float.format(digits: Int) = String.format("%." + digits + "f", this)

/**
 * Overload of the two-argument form: it adds a timestamp, an optional deep link, a badge on the
 * channel, and strips HTML from the message.
 */
fun Context.showNotification(title: String, msg: String, deeplink: String? = null) {
    val CHANNEL_ID = "notification_channel_01"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    // notify pending intent
    val notifyIntent = Intent(Intent.ACTION_VIEW)

    // With a null deeplink the ACTION_VIEW intent has no data, so which activity opens on tap
    // depends on how the system resolves a bare ACTION_VIEW.
    if (deeplink != null) {
        notifyIntent.data = Uri.parse(deeplink)
    }
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    // The message is stripped of HTML both for the collapsed line and for the expanded big text,
    // so raw tags never appear in the shade.
    val notification = NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setShowWhen(true)
        .setContentTitle(title)
        .setContentText(msg.removeHtml())
        .setStyle(NotificationCompat.BigTextStyle().bigText(msg.removeHtml()))
        .setChannelId(CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    val mNotificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.setShowBadge(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    mNotificationManager.notify(
        RemindNotificationPublisher.NOTIFICATION_ID,
        Random().nextInt(10000) + 1000,
        notification
    )
}

/**
 * Posts a notification that opens MainActivity on the working-schedule tab for the given month and
 * year.
 */
fun Context.showWorkingScheduleNotification(title: String, msg: String, month: Int?, year: Int?, msgType: String? = null) {
    val CHANNEL_ID = "notification_channel_01"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    // notify pending intent

    val notifyIntent = Intent(this, MainActivity::class.java)
    // The custom action is part of intent matching, so this PendingIntent stays separate from the
    // JOIN_CHAT one even though both target MainActivity with request code 0.
    notifyIntent.action = "OPEN_WS_TAB"
    // Nullable month and year are stored as boxed extras, so a null month is put in the intent as
    // a null value.
    notifyIntent.putExtra("active_month", month)
    notifyIntent.putExtra("active_year", year)
    val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )
    val notification = NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg.removeHtml())
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg.removeHtml()))
            .setChannelId(CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    val mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    mNotificationManager.notify(
            RemindNotificationPublisher.NOTIFICATION_ID,
            Random().nextInt(10000) + 1000,
            notification
    )
}

/**
 * Same flow as showNotification with a deep link, but on its own channel
 * "notification_channel_03", with the default sound and without HTML stripping.
 */
fun Context.showServiceRating(title: String, msg: String, deeplink: String? = null, soNo: String? = null, serviceRatingString: String? = null) {
    val CHANNEL_ID = "notification_channel_03"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    // notify pending intent
    val notifyIntent = Intent(Intent.ACTION_VIEW)

    if (deeplink != null) {
        notifyIntent.data = Uri.parse(deeplink)
    }
    val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notification = NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setChannelId(CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    val mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    mNotificationManager.notify(
            RemindNotificationPublisher.NOTIFICATION_ID,
            Random().nextInt(10000) + 1000,
            notification
    )
}

/**
 * Picks the activity that a tap opens from linkTo: release, inbound and transfer-in go to
 * InboundActivity, and transfer-out and return go to FEUserActivityLogActivity.
 */
fun Context.showInventoryMessage(title: String, msg: String, linkTo: String) {
    val CHANNEL_ID = "notification_channel_02"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    // notify pending intent
    val notifyIntent: Intent?

    when (linkTo) {

        "release_inventory",
        "inbound_inventory",
        "transfer_in_inventory" -> notifyIntent = Intent(applicationContext, InboundActivity::class.java)

        "transfer_out_inventory",
        "return_inventory" -> notifyIntent = Intent(applicationContext, FEUserActivityLogActivity::class.java)

        // Any other link, or none, opens the main screen.
        else -> notifyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkGenerator.main))
    }

    // Every branch assigns notifyIntent before this point, so the PendingIntent is never built
    // from an unset intent.
    val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notification = NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setChannelId(CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    val mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    mNotificationManager.notify(
            RemindNotificationPublisher.NOTIFICATION_ID,
            Random().nextInt(10000) + 1000,
            notification
    )
}

/**
 * Posts a chat invitation that opens MainActivity with the JOIN_CHAT action and the incident and
 * service-order ids as extras.
 */
fun Context.showInviteChatPopup(title: String, msg: String, incidentId: Int, soNo: String, soId: Int) {
    val CHANNEL_ID = "notification_channel_02"
    val CHANNEL_NAME = getString(R.string.channel_notification_name)

    val notifyIntent = Intent(this, MainActivity::class.java)
    notifyIntent.action = "JOIN_CHAT"
    notifyIntent.putExtra("incId", incidentId)
    notifyIntent.putExtra("soNo", soNo)
    notifyIntent.putExtra("soId", soId)
    // Invites share one PendingIntent with request code 0 and FLAG_UPDATE_CURRENT, so the newest
    // call's incId, soNo and soId replace those of any earlier invite still shown.
    val pendingIntent = PendingIntent.getActivity(
        this,
        0,
        notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notification = NotificationCompat.Builder(this)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(msg)
        .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
        .setChannelId(CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build()

    // notification intent
    val notificationIntent = Intent(this, RemindNotificationPublisher::class.java)
    val mNotificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)

        // Create the notification channel and notify the notification manager
        mNotificationManager.createNotificationChannel(mChannel)

        notificationIntent.putExtra(RemindNotificationPublisher.NOTIFICATION_CHANNEL, mChannel)
    }

    mNotificationManager.notify(
        RemindNotificationPublisher.NOTIFICATION_ID,
        Random().nextInt(10000) + 1000,
        notification
    )
}

/**
 * From Nougat on, compact mode puts a single line break between block elements; older versions use
 * the legacy parser, whose spacing can differ.
 */
fun TextView.textHtml(content: String?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
    } else {
        text = Html.fromHtml(content)
    }
}

/**
 * Its output feeds the plain-text notification fields in showNotification with a deep link and in
 * showWorkingScheduleNotification.
 */
fun String.removeHtml(): String {
    // The result keeps only the text content. Entities such as "&amp;" become "&".
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        Html.fromHtml(this).toString()
    }
}

/**
 * votelike and votedislike both fill the positive slot, so one dialog can hold only one of them.
 */
fun AlertBuilder<*>.votelikeButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.action_helpful, handler)
}

fun AlertBuilder<*>.votedislikeButton(handler: (DialogInterface) -> Unit) {
    positiveButton(R.string.action_unhelpful, handler)
}

/**
 * Despite its label, okay goes in the negative slot, where it would displace customCancelButton or
 * customNoButton.
 */
fun AlertBuilder<*>.customOkayButton(handler: (DialogInterface) -> Unit) {
    negativeButton(R.string.ok, handler)
}

// The same helpers in function form, for the callers that pass the receiver as first argument.
@JvmName("bindIn")
fun <T : View> bind(activity: Activity, @IdRes res: Int): T = activity.findViewById(res)

/**
 * Each wrapper needs its own JVM name, because an extension such as Button.disableIt() compiles to
 * a static disableIt(Button) with the same signature as this function.
 */
@JvmName("disableButton")
fun disableIt(button: Button) = button.disableIt()

@JvmName("enableButton")
fun enableIt(button: Button) = button.enableIt()

/**
 * Unlike the extension, this form accepts a null string and then returns null without parsing.
 */
@JvmName("parseDateTime")
fun customFormat(s: String?, pattern: String? = "yyyy-MM-dd HH:mm:ss"): Date? = s?.customFormat(pattern)

/**
 * Delegates to String.customFormatDate, so the result is midnight of the given date in the user
 * zone, as traced above.
 */
@JvmName("parseDate")
fun customFormatDate(s: String, pattern: String? = "yyyy-MM-dd"): Date? = s.customFormatDate(pattern)

/**
 * Delegates to Float.format, so the result uses the default locale in the same way.
 */
@JvmName("formatFloat")
fun format(f: Float, digits: Int) = f.format(digits)

/**
 * Exposed to Java as setAlarmForSo; the date still must be non-null, or the delegate throws before
 * scheduling.
 */
@JvmName("setAlarmForSo")
fun setAlarmNotificationForSo(activity: Activity, model: ServiceOrderDetailData, date: Date?) = activity.setAlarmNotificationForSo(model, date)

/**
 * Exposed to Java as setAlarmForClockIn; it schedules the same single shared clock-in alarm as the
 * extension.
 */
@JvmName("setAlarmForClockIn")
fun setAlarmNotificationForClockIn(activity: Activity, title: String, message: String, date: Date?) = activity.setAlarmNotificationForClockIn(title, message, date)
