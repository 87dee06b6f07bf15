/*
 * Robolectric tests drive the main screen's home tab against the fake backend. They cover the
 * profile greeting and counts, tiles opening screens, subscription gating, the password-policy
 * prompt, the broadcast banner, chat invitations and shift reminders. Each test calls loggedIn,
 * edits the backend store, then calls home. The store must be edited before home, because the
 * screen loads its data as it is set up. home waits until the profile shows and a clock-in status
 * is stored, and it keeps the controller in a static field that background uses. The clock-in
 * tests reuse loggedIn, home, profile and background.
 */
package com.zensavia.sds.homePage;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonArray;
import com.zensavia.sds.events.BroadcastMessageReceived;
import com.zensavia.sds.events.SOChatInvite;
import com.zensavia.sds.mvp.homePage.BroadcastMessageDetails;
import com.zensavia.sds.mvp.homePage.HomePageFragment;
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.Application;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.mvp.dashboardV2.DashboardNewActivity;
import com.zensavia.sds.mvp.feClockIn.ClockInList;
import com.zensavia.sds.mvp.feClockIn.FEClockInActivity;
import com.zensavia.sds.mvp.feUserLog.FEUserActivityLogActivity;
import com.zensavia.sds.mvp.historytab.HistoryMainActivity;
import com.zensavia.sds.mvp.InventoryHomepage.InventoryHomepageActivity;
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent.KnowledgeBaseParentActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.more.changePassword.ChangePasswordActivity;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home page (main tab 0), its broadcast messages and chat invitations. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    static IRepository repository() {
        // Reaches the repository instance the app uses, so tests can seed and read stored statuses
        // and the timezone.
        return Application.Companion.getComponent().repository();
    }

    /** Logged in as the app's login leaves it: the token and the sample engineer's profile. */
    public static Backend loggedIn() {
        // The backend is set up before the login is stored, and it is returned so the caller can
        // edit its store before opening the home screen.
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        return backend;
    }

    public static JsonObject profile(Backend backend) {
        // Returns the first user's profile object as it sits in the store; Gson hands back the
        // element itself, so edits to it change what the backend serves.
        return backend.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("profile");
    }

    /** The main screen on its home tab, once the profile has loaded. */
    static ActivityController<MainActivity> last;

    /** Another screen now covers the main screen: it is paused and stopped, as Android does. */
    public static void background() {
        // Uses the controller of the last call to home, so home must have run earlier in the same
        // test.
        last.pause().stop();
    }

    public static ActivityController<MainActivity> home() {
        // setup runs create, start and resume, so the home tab starts loading right away.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        last = controller;
        MainActivity main = controller.get();
        // Waits until the sample engineer's name is on screen and a clock-in status has been
        // stored, the two signs that the profile reply was applied.
        waitUntil("the home page", () -> screenText(main).contains("Aiman Rahman") && repository().getClockInStatus() != null);
        return controller;
    }

    static <T extends Activity> void opens(Activity main, int button, Class<T> type) {
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each successive call checks
        // only the activity started by its own click.
        assertEquals(type.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePageShowsProfileCountsAndOpensItsTiles() {
        Backend backend = loggedIn();
        ActivityController<MainActivity> controller = home();
        MainActivity main = controller.get();
        waitUntil("the service-order count", () -> screenText(main.findViewById(R.id.home_service_order_no_tv)).trim().length() > 0
                && !backend.requests("GET", "profile").isEmpty());
        // Running the clock for 1100 ms lets the once-a-second greeting update at least once.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        String text = screenText(main);
        int hour = ZonedDateTime.now(ZoneId.of("Asia/Kuala_Lumpur")).getHour();
        // The hour is taken in the same zone the app stores: 14 gives good afternoon, 9 gives good
        // morning and 18 gives good evening.
        int greeting = hour < 12 ? R.string.good_morning : hour < 17 ? R.string.good_afternoon : R.string.good_evening;
        assertTrue(text, text.contains(main.getString(greeting)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.status_indicator).getVisibility());
        assertEquals("Asia/Kuala_Lumpur", repository().getTimezoneString());
        assertEquals("clock-in", repository().getClockInStatus().getKey());
        assertFalse(backend.requests("GET", "profile").isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.inventory_layout_button).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.knowledge_base_layout_button).getVisibility());
        waitUntil("the inventory mark", () -> main.findViewById(R.id.inv_mark).getVisibility() == View.VISIBLE);
        // the Inventory and Knowledge Base tiles read the subscription reply once it is applied
        waitUntil("the subscription reply applied", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomePageFragment && ((HomePageFragment) f).getSubscription() != null));

        opens(main, R.id.dashboard_layout_button, DashboardNewActivity.class);
        opens(main, R.id.history_layout_button, HistoryMainActivity.class);
        opens(main, R.id.inventory_layout_button, InventoryHomepageActivity.class);
        opens(main, R.id.knowledge_base_layout_button, KnowledgeBaseParentActivity.class);
        opens(main, R.id.clock_in, FEClockInActivity.class);
        opens(main, R.id.moreoptions, FEUserActivityLogActivity.class);
        main.findViewById(R.id.service_order_layout_button).performClick();
        // The view pager's id comes from the R class of another package, as the layout defines it
        // there.
        ViewPager pager = main.findViewById(com.zensavia.ssd.fe.china1.R.id.view_pager);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        // The service-order tile switches the pager to its second page, index 1, instead of
        // starting an activity.
        assertEquals(1, pager.getCurrentItem());

        // leaving the screen stops the once-a-second greeting
        controller.pause().stop().destroy();
        // Running three seconds of clock after destroy executes any greeting update still queued,
        // so one that touched the destroyed screen would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    @Test
    public void subscriptionOffHidesTilesAndAsksForTheAdmin() {
        Backend backend = loggedIn();
        // The subscription is switched off in the store before the home screen opens and fetches
        // it.
        backend.store().getAsJsonObject("subscription").addProperty("inv_subscibe", false);
        MainActivity main = home().get();
        View inventory = main.findViewById(R.id.inventory_layout_button);
        // Only the inventory tile is hidden, while the knowledge base tile stays visible.
        waitUntil("the inventory tile hidden", () -> inventory.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.knowledge_base_layout_button).getVisibility());
        // A click on the hidden view still runs its handler, which asks the user to contact the
        // admin and starts nothing.
        inventory.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(latestDialog().getWindow().getDecorView()).contains(main.getString(R.string.contact_admin)));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Until a subscription reply is applied, the Inventory and Knowledge Base tiles open nothing. */
    @Test
    public void tilesWaitForTheSubscription() {
        Backend backend = loggedIn();
        // The subscription is replaced by a plain string, so the reply cannot be read as an object
        // and no subscription is ever applied.
        backend.store().add("subscription", new JsonPrimitive("unreadable"));
        MainActivity main = home().get();
        // The error dialog is the sign that the refused reply has been handled.
        waitUntil("the subscription refused", () -> !backend.requests("GET", "subscription").isEmpty()
                && latestDialog() != null && latestDialog().isShowing());
        main.findViewById(R.id.inventory_layout_button).performClick();
        main.findViewById(R.id.knowledge_base_layout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void passwordPolicyPromptCannotBeCancelledAndOpensChangePassword() {
        Backend backend = loggedIn();
        // The flag is set in the served profile before the home screen loads it.
        profile(backend).addProperty("require_app_change_password", true);
        MainActivity main = home().get();
        waitUntil("the password prompt", () -> latestDialog() != null && latestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertTrue(screenText(prompt.getWindow().getDecorView()).contains(main.getString(R.string.password_policy_alert_msg)));
        // The prompt cannot be cancelled, so its positive button is the only way past it.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The banner line holding this text. Robolectric's ViewAnimator shadow keeps its own displayed
     * index apart from the one TextSwitcher.setText reads, so the line that got the text may be
     * marked hidden: the test looks for the text in both lines.
     */
    static TextView banner(Activity main, String part) {
        TextSwitcher switcher = main.findViewById(R.id.service_order_list_broadcast_message_content_text);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            TextView line = (TextView) switcher.getChildAt(i);
            // Returns null if neither line holds the text, which lets callers wait on the banner
            // until it appears.
            if (line.getText().toString().contains(part)) return line;
        }
        return null;
    }

    static void tapLink(TextView text) {
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Taps the first clickable span; the text must be Spanned and must hold at least one, or
        // this throws.
        spans[0].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastMessagesShowPagedCutOpenAndDismiss() {
        Backend backend = loggedIn();
        MainActivity main = home().get();
        View layout = main.findViewById(R.id.service_order_list_broadcast_message_layout);
        TextView counter = main.findViewById(R.id.service_order_list_broadcast_message_counter_tv);
        waitUntil("the banner", () -> layout.getVisibility() == View.VISIBLE && !backend.requests("GET", "getmessages").isEmpty());
        // The messages request carries "FE" in its app header.
        assertEquals("FE", backend.requests("GET", "getmessages").get(0).header("app"));
        // The counter shows position over total, here the first of two messages.
        assertEquals("[1/2]", counter.getText().toString());
        assertEquals("System maintenance on Saturday 22:00-23:00.", banner(main, "System").getText().toString());
        main.findViewById(R.id.service_order_list_broadcast_message_next_message_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2/2]", counter.getText().toString());
        tapLink(banner(main, "Shah Alam"));
        assertTrue(screenText(AppTestSupport.next(main, BroadcastMessageDetails.class)).contains("Shah Alam"));
        // Dismiss hides the banner at once, with no request awaited.
        main.findViewById(R.id.service_order_list_broadcast_message_dismiss_tv).performClick();
        assertEquals(View.GONE, layout.getVisibility());

        // a pushed message reloads the banner: one long message, cut at 100 characters
        String longText = "Planned outage of the ticketing system. ".repeat(4);
        JsonArray messages = backend.store().getAsJsonArray("broadcast_messages");
        while (messages.size() > 0) messages.remove(0);
        messages.add(longText);
        EventBus.getDefault().post(new BroadcastMessageReceived(longText));
        String seeMore = main.getString(R.string.see_more);
        waitUntil("the long message", () -> layout.getVisibility() == View.VISIBLE && banner(main, seeMore) != null);
        // The first 100 characters are kept, followed by three dots and the see-more link.
        assertEquals(longText.substring(0, 100) + "..." + seeMore, banner(main, seeMore).getText().toString());
        // With a single message the counter is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.service_order_list_broadcast_message_counter_text_layout).getVisibility());
        tapLink(banner(main, seeMore));
        // The details screen shows the whole text; trim drops the trailing space of the last
        // repeat.
        assertTrue(screenText(AppTestSupport.next(main, BroadcastMessageDetails.class)).contains(longText.trim()));

        // none hides the banner
        messages.remove(0);
        // The store is empty, so the reload that this push triggers finds no message.
        EventBus.getDefault().post(new BroadcastMessageReceived(""));
        waitUntil("the banner hidden", () -> layout.getVisibility() == View.GONE);
    }

    static List<String> invitations(Activity main) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.chat_invitation_rv);
        // Unlike offered in the clock-in test, rows with empty text are kept here, so an empty
        // list means no row was laid out.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(screenText(list.getChildAt(i)).trim());
        return rows;
    }

    @Test
    public void chatInvitationJoinOpensTheChatAndNoDismisses() {
        Backend backend = loggedIn();
        MainActivity main = home().get();
        // Each row's text is the join string filled in with the service order number.
        String row = main.getString(R.string.join_so_chat, "SO-2025-1002");
        waitUntil("the invitation", () -> invitations(main).contains(row));
        RecyclerView list = main.findViewById(R.id.chat_invitation_rv);

        list.getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) latestDialog();
        assertTrue(screenText(ask.getWindow().getDecorView()).contains(main.getString(R.string.join_this_chat)));
        // The negative button closes the question without sending a join request.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(backend.requests("POST", "incident-chat/join").isEmpty());

        list.getChildAt(0).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the chat", () -> shadowOf(main).peekNextStartedActivity() != null && !backend.requests("POST", "incident-chat/join").isEmpty());
        assertEquals(IncidentChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, backend.requests("POST", "incident-chat/join").size());
        // The join removed the invitation from the backend's store.
        assertEquals(0, backend.store().getAsJsonArray("chat_invitations").size());

        // an invitation pushed later shows after the SOChatInvite event, and pull-to-refresh reloads
        JsonObject invite = new JsonObject();
        invite.addProperty("incident_id", 503);
        invite.addProperty("so_id", 1003);
        invite.addProperty("so_no", "SO-2025-1003");
        invite.addProperty("user_id", 7);
        backend.store().getAsJsonArray("chat_invitations").add(invite);
        // The event makes the screen fetch the invitations again, so the row added to the store
        // shows up.
        EventBus.getDefault().post(new SOChatInvite());
        String second = main.getString(R.string.join_so_chat, "SO-2025-1003");
        // The list must equal exactly the new invitation, because the joined one is already gone.
        waitUntil("the new invitation", () -> invitations(main).equals(List.of(second)));
        backend.store().getAsJsonArray("chat_invitations").remove(0);
        // Pull-to-refresh fetches again after the store was emptied, so the list clears.
        AppTestSupport.refresh(main.findViewById(R.id.swipeContainerHome));
        waitUntil("the list emptied", () -> invitations(main).isEmpty());
    }

    /** Today's shift in this month's schedule sets the clock-in reminder 10 minutes after the shift starts. */
    @Test
    public void todaysShiftSetsTheClockInReminder() {
        Backend backend = loggedIn();
        // The user is clocked out both in the served profile and in the repository, so a clock-in
        // reminder is the one that applies.
        profile(backend).addProperty("fe_status", "Clock Out");
        repository().setClockInStatus(new ClockInList("Clock Out", "clock-out"));
        LocalDate today = LocalDate.now();
        // A deep copy of the first schedule is edited and added as another entry, leaving the
        // original entry unchanged.
        JsonObject schedule = backend.store().getAsJsonArray("working_schedules").get(0).getAsJsonObject().deepCopy();
        schedule.addProperty("month", today.getMonthValue());
        schedule.addProperty("year", today.getYear());
        JsonObject day = schedule.getAsJsonArray("calendar_event").get(0).getAsJsonObject();
        day.addProperty("day", today.getDayOfMonth());
        // The shift starts today at 08:00.
        day.getAsJsonArray("day_events").get(0).getAsJsonObject().addProperty("date_start", today + " 08:00:00");
        backend.store().getAsJsonArray("working_schedules").add(schedule);
        MainActivity main = home().get();
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        waitUntil("the reminder", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // The expected trigger is 08:10 today in the Kuala Lumpur zone, taken as epoch
        // milliseconds.
        assertEquals(today.atTime(8, 10).atZone(ZoneId.of("Asia/Kuala_Lumpur")).toInstant().toEpochMilli(),
                shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        // The calendar for this month and year is fetched exactly once.
        assertEquals(1, backend.requests("GET", "getcalendarapi/7/" + today.getMonthValue() + "/" + today.getYear()).size());
    }

    /** While clocked in, a shift ending later today sets the clock-out reminder 10 minutes after its end. */
    @Test
    public void todaysShiftSetsTheClockOutReminder() {
        Backend backend = loggedIn();
        // Clocked in, so the reminder that applies is the clock-out one.
        repository().setClockInStatus(new ClockInList("Clock In", "clock-in"));
        LocalDate today = LocalDate.now();
        // The end is one hour from now with seconds zeroed; LocalTime prints that as hours and
        // minutes only, for example 14:37, so ":00" is appended below to give 14:37:00.
        LocalDateTime end = LocalDateTime.now(ZoneId.of("Asia/Kuala_Lumpur")).plusHours(1).withSecond(0).withNano(0);
        JsonObject schedule = backend.store().getAsJsonArray("working_schedules").get(0).getAsJsonObject().deepCopy();
        schedule.addProperty("month", today.getMonthValue());
        schedule.addProperty("year", today.getYear());
        JsonObject day = schedule.getAsJsonArray("calendar_event").get(0).getAsJsonObject();
        day.addProperty("day", today.getDayOfMonth());
        day.getAsJsonArray("day_events").get(0).getAsJsonObject().addProperty("date_end", end.toLocalDate() + " " + end.toLocalTime() + ":00");
        backend.store().getAsJsonArray("working_schedules").add(schedule);
        MainActivity main = home().get();
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        waitUntil("the reminder", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // The expected trigger is the shift end plus 10 minutes, in the same zone.
        assertEquals(end.plusMinutes(10).atZone(ZoneId.of("Asia/Kuala_Lumpur")).toInstant().toEpochMilli(),
                shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void withdrawnInvitationDoesNotJoinTheChat() {
        Backend backend = loggedIn();
        MainActivity main = home().get();
        waitUntil("the invitation", () -> invitations(main).contains(main.getString(R.string.join_so_chat, "SO-2025-1002")));
        backend.store().getAsJsonArray("chat_invitations").remove(0);   // withdrawn meanwhile
        ((RecyclerView) main.findViewById(R.id.chat_invitation_rv)).getChildAt(0).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The join request is still sent once, even though the invitation was withdrawn.
        waitUntil("the refused join", () -> backend.requests("POST", "incident-chat/join").size() == 1);
        // Settling lets the refused reply be handled before the check below.
        AppTestSupport.settle();
        // No chat screen was started.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
        // The chat's member list in the store stays unchanged.
        assertEquals("[8]", backend.store().getAsJsonArray("chats").get(1).getAsJsonObject().get("members").toString());
    }

}
