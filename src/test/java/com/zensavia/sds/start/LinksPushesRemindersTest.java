/*
 * Follows deep links, banner pushes, a timeline push and local reminders to the activities they
 * start. open builds SplashActivity with a VIEW intent and collects every activity it started, and
 * opened picks out the one for a given class. banner broadcasts a push intent and requires exactly
 * one notification with the expected title. It returns the intent saved in that notification's
 * content PendingIntent, which a test either inspects directly or passes back through open as a
 * link. Each test logs in through StartLoginTest.loggedIn first, and the After method settles
 * outstanding calls.
 */
package com.zensavia.sds.start;

import static com.zensavia.sds.AppTestSupport.backend;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.start.ResetPasswordLogoutTest.waitForDialog;
import static com.zensavia.sds.start.StartLoginTest.repo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.entity.ServiceOrderDetailData;
import com.zensavia.sds.mvp.Inventory.Inbound.InboundActivity;
import com.zensavia.sds.mvp.feUserLog.FEUserActivityLogActivity;
import com.zensavia.sds.mvp.homePage.BroadcastMessageDetails;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.timelinechat.ChangeUnreadMessageIndicatorEvent;
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity;
import com.zensavia.sds.mvp.timelinechat.NewMessageEvent;
import com.zensavia.sds.splash.SplashActivity;
import com.zensavia.sds.utils.DeepLinkGenerator;
import com.zensavia.sds.utils.ExtensionsKt;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Deep links, pushes and local reminders, each followed to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class LinksPushesRemindersTest {

    /** Records the events a push posts. */
    public static class Events {
        /**
         * Events in the order EventBus delivers them; the timeline test checks both the first and
         * the last.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(NewMessageEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void on(ChangeUnreadMessageIndicatorEvent event) {
            seen.add(event);
        }
    }

    /**
     * The Robolectric application, used as the context for system services and broadcasts.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intents SplashActivity starts for a VIEW intent with this link, in order. */
    static List<Intent> open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Building the splash with setup() runs its routing, which starts the activities collected
        // below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each started intent in turn and returns null when none
        // are left, so the list holds all of them in start order.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    /**
     * Returns the first started intent whose component class matches; if none does, the link fails
     * the test.
     */
    static Intent opened(String link, Class<? extends Activity> type) {
        for (Intent intent : open(link)) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(link + " does not open " + type.getSimpleName());
    }

    /** Sends a banner push as Pushy delivers it and answers the intent its notification opens. */
    static Intent banner(String linkTo, Object... extras) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing notifications first means the one shown afterwards must come from this push,
        // which the size check relies on.
        manager.cancelAll();
        // Title and message are built from linkTo; "broadcast_message" gives the message "Message
        // broadcast_message", and a null linkTo gives "Title null" by string concatenation.
        Intent push = new Intent("pushy.me").putExtra("notification_type", "banner")
                .putExtra("title", "Title " + linkTo).putExtra("message", "Message " + linkTo);
        if (linkTo != null) {
            push.putExtra("link_to", linkTo);
        }
        // extras are name/value pairs; Integer values go in as int and all others are cast to
        // String, so an odd count or another value type throws.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                push.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                push.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        app().sendBroadcast(push);
        // Idling the main looper lets the receiver run and post its notification.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(linkTo, 1, shown.size());
        assertEquals("Title " + linkTo, shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The intent saved in the notification's PendingIntent is what a tap would start.
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    @org.junit.After
    public void settle() {
        StartLoginTest.settleCalls();
    }

    @Test
    public void generatedLinksOpenTheirScreensOverTheMainScreen() {
        // Logged in, so the splash routes links onward instead of stopping at login.
        StartLoginTest.loggedIn(backend());
        String link = DeepLinkGenerator.INSTANCE.getServiceOrderDetail("SO-2025-1001", 1001);
        // A detail link starts two activities: the main screen, and the details on top of it.
        assertEquals(2, open(link).size());
        opened(link, MainActivity.class);
        Intent detail = opened(link, ServiceOrderDetailsActivity.class);
        // The details intent carries the order number and id taken from the link.
        assertEquals("SO-2025-1001", detail.getStringExtra(ServiceOrderDetailsActivity.SERVICE_ORDER_NO));
        assertEquals(1001, detail.getIntExtra(ServiceOrderDetailsActivity.SERVICE_ORDER_ID, 0));
        Intent chat = opened(DeepLinkGenerator.INSTANCE.getServiceOrderChat("501", "SO-2025-1001"), IncidentChatActivity.class);
        assertEquals("501", chat.getStringExtra(IncidentChatActivity.INCIDENT_ID));
        assertEquals("SO-2025-1001", chat.getStringExtra(IncidentChatActivity.SO_NO));
        opened(DeepLinkGenerator.INSTANCE.getInbound(), InboundActivity.class);
        opened(DeepLinkGenerator.INSTANCE.getSo("SO-2025-1002", 1002), ServiceOrderDetailsActivity.class);
        // A path the router does not know starts only the main screen.
        List<Intent> other = open(DeepLinkGenerator.INSTANCE.getMain() + "somewhere/else");
        assertEquals(1, other.size());
        assertEquals(MainActivity.class.getName(), other.get(0).getComponent().getClassName());
    }

    @Test
    public void bannerPushesShowNotificationsThatOpenTheirScreens() {
        Backend backend = backend();
        StartLoginTest.loggedIn(backend);
        Intent chat = banner("service_order_timeline", "incident_id", 501, "so_no", "SO-2025-1001");
        // The chat push's intent is a link, so it is fed back through the splash, which opens the
        // chat for incident 501.
        assertEquals("501", opened(chat.getDataString(), IncidentChatActivity.class).getStringExtra(IncidentChatActivity.INCIDENT_ID));
        Intent broadcast = banner("broadcast_message");
        // A broadcast push targets BroadcastMessageDetails directly and passes the push message as
        // textContent.
        assertEquals(BroadcastMessageDetails.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("Message broadcast_message", broadcast.getStringExtra("textContent"));
        opened(banner("reassigned_message", "incident_id", 502, "so_no", "SO-2025-1002").getDataString(), MainActivity.class);
        // A schedule push becomes an OPEN_WS_TAB intent carrying month 5 and year 2026 as int
        // extras.
        Intent schedule = banner("work_schedule_message", "active_month", 5, "active_year", 2026);
        assertEquals("OPEN_WS_TAB", schedule.getAction());
        assertEquals(5, schedule.getIntExtra("active_month", 0));
        assertEquals(2026, schedule.getIntExtra("active_year", 0));
        MainActivity scheduleTab = Robolectric.buildActivity(MainActivity.class, schedule).setup().get();
        ViewPager pager = scheduleTab.findViewById(R.id.view_pager);
        waitUntil("the tabs", () -> pager.getAdapter() != null);
        // After the pager has its adapter, 200 ms of looper time lets the tab switch happen; the
        // schedule tab is page 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, pager.getCurrentItem());
        // A dealer acknowledgement link opens the details for order 1001.
        Intent rating = banner("dealer_acknowledge_message", "so_no", "SO-2025-1001", "so_id", 1001);
        assertEquals(1001, opened(rating.getDataString(), ServiceOrderDetailsActivity.class).getIntExtra(ServiceOrderDetailsActivity.SERVICE_ORDER_ID, 0));
        // The inventory pushes target their screens directly rather than through a link.
        assertEquals(InboundActivity.class.getName(), banner("inbound_inventory").getComponent().getClassName());
        assertEquals(FEUserActivityLogActivity.class.getName(), banner("return_inventory").getComponent().getClassName());

        Intent invite = banner("so_chat_invitation", "incident_id", 502, "so_no", "SO-2025-1002", "so_id", 1002);
        // Main built with the invitation intent asks to join the chat; button1 is the dialog's
        // positive button.
        MainActivity join = Robolectric.buildActivity(MainActivity.class, invite).setup().get();
        waitForDialog(app().getString(R.string.join_this_chat)).findViewById(android.R.id.button1).performClick();
        // Joining posts incident-chat/join with the invitation's incident id and then starts the
        // chat.
        waitUntil("the chat", () -> ResetPasswordLogoutTest.nextIs(join, IncidentChatActivity.class)
                && !backend.requests("POST", "incident-chat/join").isEmpty());
        assertEquals("502", backend.requests("POST", "incident-chat/join").get(0).param("incident_id"));
    }

    @Test
    public void unknownOrMissingLinkOpensTheMainScreen() {
        StartLoginTest.loggedIn(backend());
        // An unknown link_to value and a missing one both fall back to the main screen.
        opened(banner("something_new").getDataString(), MainActivity.class);
        opened(banner(null).getDataString(), MainActivity.class);
        // a detail link without its order id, or with a word for it, and a chat link without its order number
        for (String link : List.of("sdsfe://app/detail/so-2025-1001", "sdsfe://app/detail/so-2025-1001/latest")) {
            List<Intent> started = open(link);
            assertEquals(link, 1, started.size());
            assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        }
        // A chat link without the order number still opens the chat.
        opened("sdsfe://app/chat/501", IncidentChatActivity.class);
    }

    @Test
    public void timelineMessageFromAnotherUserCountsUnreadAndRefreshesTheBadge() {
        Backend backend = backend();
        StartLoginTest.loggedIn(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first chat-list load is counted, so the badge wait below can require one more fetch.
        waitUntil("the first chat list", () -> !backend.requests("GET", "chat-last-message").isEmpty());
        int before = backend.requests("GET", "chat-last-message").size();
        Events events = new Events();
        // Registered inside try/finally, so the subscriber is dropped even if idling throws and
        // does not hear later tests.
        EventBus.getDefault().register(events);
        try {
            // The message comes from user 8, another user, so it counts as unread.
            app().sendBroadcast(new Intent("pushy.me").putExtra("notification_type", "service_order_timeline")
                    .putExtra("title", "SO-2025-1001").putExtra("message", "Parts arrived")
                    .putExtra("incident_id", 501).putExtra("user_id", 8).putExtra("user", "Second")
                    .putExtra("so_no", "SO-2025-1001").putExtra("created_at", "2026-01-05 10:00:00"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The repository's unread counter for the first incident becomes 1.
        assertEquals(1, (int) repo().getUnreadChatforAllIncidents().get(0).getUnreadCounter());
        // The new message is posted first, carrying the pushed text; an indicator change is posted
        // last.
        assertTrue(events.seen.get(0) instanceof NewMessageEvent);
        assertEquals("Parts arrived", ((NewMessageEvent) events.seen.get(0)).getMessage().getText());
        assertTrue(events.seen.get(events.seen.size() - 1) instanceof ChangeUnreadMessageIndicatorEvent);
        // The badge exists only after the chat list is fetched again, and it must then show 1.
        waitUntil("the badge", () -> backend.requests("GET", "chat-last-message").size() > before
                && main.findViewById(R.id.cart_badge) != null);
        assertEquals("1", ((TextView) main.findViewById(R.id.cart_badge)).getText().toString());
    }

    @Test
    public void remindersPostTheirNotificationWhenTheAlarmFires() throws Exception {
        Backend backend = backend();
        StartLoginTest.loggedIn(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceOrderDetailData so = new Gson().fromJson(backend.store().getAsJsonArray("service_orders").get(0), ServiceOrderDetailData.class);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // One hour ahead: 3,600,000 ms.
        Date at = new Date(System.currentTimeMillis() + 3_600_000);

        ExtensionsKt.setAlarmForSo(main, so, at);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The alarm must be scheduled exactly at the requested time.
        assertEquals(at.getTime(), alarm.getTriggerAtMs());
        manager.cancelAll();
        // Clearing notifications and then sending the alarm's PendingIntent fires the reminder
        // now, so the first notification is the reminder.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        // The reminder uses remind_channel_01, and the channel must have been created.
        assertEquals("remind_channel_01", reminder.getChannelId());
        assertNotNull(manager.getNotificationChannel("remind_channel_01"));
        // The reminder's link opens the details with the order's id.
        assertEquals(so.getId(), opened(shadowOf(reminder.contentIntent).getSavedIntent().getDataString(), ServiceOrderDetailsActivity.class)
                .getIntExtra(ServiceOrderDetailsActivity.SERVICE_ORDER_ID, 0));

        // A clock-in alarm fires the same way; its notification carries the given title and opens
        // the main screen.
        ExtensionsKt.setAlarmForClockIn(main, "Clock in", "Time to clock in", at);
        manager.cancelAll();
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification clockIn = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Clock in", clockIn.extras.getString(Notification.EXTRA_TITLE));
        opened(shadowOf(clockIn.contentIntent).getSavedIntent().getDataString(), MainActivity.class);
    }
}
