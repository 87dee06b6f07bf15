/*
 * Drives the working schedule tab of MainActivity under Robolectric against the in-memory Backend,
 * checking both the screen text and the calendar requests the app makes. Each test first calls
 * openFromPush, which logs in and opens the tab on a given month, and then waits for the "Day
 * shift" label before acting. The backend answers "getcalendarapi/user/month/year" with the stored
 * schedule that matches, or with empty event, legend and assignee arrays when none matches. Those
 * empty months are what make the empty holder text appear after the reloads.
 */
package com.zensavia.sds.workingSchedule;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.more.MainTabs;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.workingSchedule.WorkingScheduleLegendDetailsActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The working schedule tab, its filters and its legend. */
@RunWith(RobolectricTestRunner.class)
public class WorkingScheduleTest {

    /** The schedule tab as a working-schedule notification opens it, on the month it names. */
    private static MainActivity openFromPush(Backend backend, int month, int year) {
        MainTabs.login(backend);
        MainActivity main = MainTabs.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction("OPEN_WS_TAB").putExtra("active_month", month).putExtra("active_year", year));
        // Runs the main looper for 200 ms of simulated time, so that work the activity posts on
        // start, including short delays, is done before the caller polls the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /**
     * Checks the tab's "no events" text, which the Backend's empty answer for an unknown user or
     * month brings up.
     */
    private static boolean emptyHolderShown(MainActivity main) {
        return main.findViewById(R.id.working_schedule_empty_holder_tv).isShown();
    }

    @Test
    public void scheduleShowsTheMonthAndReloadsOnAPushAndASwipe() {
        Backend backend = AppTestSupport.backend();
        MainActivity main = openFromPush(backend, 1, 2025);
        waitUntil("the schedule", () -> screenText(main).contains("Day shift") && !backend.requests("GET", "getcalendarapi/7/1/2025").isEmpty());
        String text = screenText(main);
        assertTrue(text, text.contains("January 2025") && text.contains("Aiman Rahman") && text.contains("15")
                && text.contains("08:00 - 17:00") && text.contains(main.getString(R.string.ws_no_assignment)));
        // The count must be exactly one, so opening the tab from the notification loads January
        // only once.
        assertEquals(1, backend.requests("GET", "getcalendarapi/7/1/2025").size());

        Intent push = new Intent("pushy.me").putExtra("notification_type", "banner").putExtra("title", "Schedule")
                .putExtra("message", "Your schedule changed").putExtra("link_to", "work_schedule_message")
                .putExtra("active_month", 2).putExtra("active_year", 2025);
        main.sendBroadcast(push);
        // February 2025 has no stored schedule for user 7, so this reload gets empty arrays; the
        // empty holder and the new month title prove the pushed month replaced January.
        waitUntil("the reload", () -> backend.requests("GET", "getcalendarapi/7/2/2025").size() == 1 && emptyHolderShown(main)
                && screenText(main).contains("February 2025"));

        // A completed pull-down gesture calls the layout's refresh listener: it reloads the pushed month.
        SwipeRefreshLayout swipe = main.findViewById(R.id.working_schedule_swipeContainer);
        AppTestSupport.refresh(swipe);
        // The count rising from 1 to 2 shows that the swipe reloads the month that is shown now
        // (February), not the month the tab was opened on.
        waitUntil("the swipe reload", () -> backend.requests("GET", "getcalendarapi/7/2/2025").size() == 2 && emptyHolderShown(main));
    }

    @Test
    public void filtersByUserAndByDate() {
        Backend backend = AppTestSupport.backend();
        JsonObject second = new JsonObject();
        second.addProperty("id", 8);
        second.addProperty("name", "Siti Nurhaliza");
        second.addProperty("profile_pic", "");
        // The store is changed before the tab opens, so the very first January reply already lists
        // user 8 as an assignee in the user picker.
        backend.store().getAsJsonArray("working_schedules").get(0).getAsJsonObject().getAsJsonArray("assignee").add(second);
        MainActivity main = openFromPush(backend, 1, 2025);
        waitUntil("the schedule", () -> screenText(main).contains("Day shift"));

        main.findViewById(R.id.working_schedule_avatar_iv).performClick();
        Dialog users = latestDialog();
        RecyclerView list = users.findViewById(R.id.working_schedule_userlist_rv);
        waitUntil("the assignees", () -> screenText(list).contains("Siti Nurhaliza"));
        // Only the row whose text has the name is clicked; clicking every row would select the
        // other assignee too.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains("Siti Nurhaliza")) list.getChildAt(i).performClick();
        }
        users.findViewById(R.id.working_schedule_set_userlist_ok_btn).performClick();
        // Switching to user 8 sends "getcalendarapi/8/1/2025", which has no match in the store and
        // so shows the empty holder.
        waitUntil("the second user's month", () -> backend.requests("GET", "getcalendarapi/8/1/2025").size() == 1 && emptyHolderShown(main));
        assertTrue(screenText(main).contains("Siti Nurhaliza"));

        main.findViewById(R.id.working_schedule_selection_date_layout).performClick();
        Dialog dates = latestDialog();
        Spinner month = dates.findViewById(R.id.working_schedule_selection_spinner_month);
        // With spinner position 0 selected, OK is refused with the invalid_date alert instead of a
        // request; the alert is read from ShadowAlertDialog.
        month.setSelection(0);
        dates.findViewById(R.id.working_schedule_set_date_ok_btn).performClick();
        // Idles the looper so that the alert is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.invalid_date)));
        month.setSelection(2);
        // Lets the spinner's selection listener run before OK is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dates.findViewById(R.id.working_schedule_set_date_ok_btn).performClick();
        // The request still carries user 8, so the user filter survives a date change.
        waitUntil("February", () -> backend.requests("GET", "getcalendarapi/8/2/2025").size() == 1 && screenText(main).contains("February 2025"));
    }

    @Test
    public void legendListsTheMonthsLabels() {
        MainActivity main = openFromPush(AppTestSupport.backend(), 1, 2025);
        waitUntil("the schedule", () -> screenText(main).contains("Day shift"));
        shadowOf(main).clickMenuItem(R.id.action_working_schedule_legend);
        // next returns the activity that the menu click started.
        String legend = screenText(next(main, WorkingScheduleLegendDetailsActivity.class));
        assertTrue(legend, legend.contains("Day shift") && legend.contains("D") && legend.contains("08:00") && legend.contains("17:00"));
    }
}
