/*
 * Opens the activity log from the home page's more icon and checks the order of its entries, their
 * text and their timeline marker colours. One older entry is added to the fake backend's store
 * before the home page is built, so the screen loads two entries. The marker helper reads a
 * private paint out of the timeline library's view by reflection.
 */
package com.zensavia.sds.feUserLog;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.view.View;
import java.lang.reflect.Field;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.homePage.HomePageTest;
import com.zensavia.sds.mvp.feUserLog.FEUserActivityLogActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.github.vipulasri.timelineview.TimelineView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity log, from the home page's more icon. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogTest {

    /** The colour the row's timeline marker is painted with. */
    static int marker(View row) throws ReflectiveOperationException {
        // The private field's name must match the library's; if it is missing, getDeclaredField
        // throws and the test fails rather than passing.
        Field paint = TimelineView.class.getDeclaredField("markerPaint");
        paint.setAccessible(true);
        // The row must hold a TimelineView under R.id.timeline, otherwise the cast or the field
        // read throws.
        return ((Paint) paint.get(row.findViewById(R.id.timeline))).getColor();
    }

    @Test
    public void activityLogShowsTheTimelineFirstMarkerRed() throws Exception {
        Backend backend = HomePageTest.loggedIn();
        JsonObject older = new JsonObject();
        // User 7 is the engineer the log is fetched for, as the request path service-order/log/7
        // below shows.
        older.addProperty("user_id", 7);
        older.addProperty("action_date", "2025-01-14 16:00:00");
        older.addProperty("activity", "Clock In");
        older.addProperty("description", "Clocked in");
        backend.store().getAsJsonArray("activity_logs").add(older);
        MainActivity main = HomePageTest.home().get();
        main.findViewById(R.id.moreoptions).performClick();
        FEUserActivityLogActivity screen = next(main, FEUserActivityLogActivity.class);
        RecyclerView list = screen.findViewById(R.id.fe_activity_log_rv);
        // Waits for exactly two rows, the store's own entry and this older one, and for the GET to
        // be recorded.
        waitUntil("the log", () -> list.getChildCount() == 2 && !backend.requests("GET", "service-order/log/7").isEmpty());
        // Rows are newest first, each showing its action date and then its text.
        assertEquals("2025-01-15 09:10:00\nSO-2025-1003 Accepted", screenText(list.getChildAt(0)).trim());
        assertEquals("2025-01-14 16:00:00\nClocked in", screenText(list.getChildAt(1)).trim());
        // Only the first, newest row is marked red; the older row is marked green.
        assertEquals(screen.getColor(R.color.red), marker(list.getChildAt(0)));
        assertEquals(screen.getColor(R.color.green), marker(list.getChildAt(1)));
        // Opening the screen fetches the log once.
        assertEquals(1, backend.requests("GET", "service-order/log/7").size());
    }
}
