package com.zensavia.sds.dashboardV2;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.RatingBar;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.homePage.HomePageTest;
import com.zensavia.sds.mvp.dashboardV2.DashboardNewActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 8, job 4: the dashboard, from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static String text(DashboardNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsSlaRatingAndCounters() {
        Backend backend = HomePageTest.loggedIn();
        // the engineer's checked-out order 900 belongs to this month's history
        JsonObject done = backend.store().getAsJsonArray("service_orders").get(4).getAsJsonObject();
        done.addProperty("history_month", LocalDate.now().getMonthValue());
        done.addProperty("history_year", LocalDate.now().getYear());
        MainActivity main = HomePageTest.home().get();
        main.findViewById(R.id.dashboard_layout_button).performClick();
        DashboardNewActivity screen = next(main, DashboardNewActivity.class);
        waitUntil("the counters", () -> !text(screen, R.id.unreturned_counter).isEmpty() && !text(screen, R.id.new_counter).isEmpty()
                && !text(screen, R.id.inbound_counter).isEmpty() && text(screen, R.id.resolved_counter).equals("1")
                && !text(screen, R.id.sla_pass_counter).isEmpty() && ((RatingBar) screen.findViewById(R.id.mtd_rating)).getRating() > 0
                && !backend.requests("GET", "service-orders/mtd-sla-status").isEmpty());
        assertEquals("11", text(screen, R.id.sla_pass_counter));   // 8 passed + 3 on-going
        assertEquals("2", text(screen, R.id.sla_failed_counter));
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.mtd_rating)).getRating(), 0.5f);
        assertEquals("1", text(screen, R.id.new_counter));         // SO-2025-1001 assigned
        assertEquals("2", text(screen, R.id.wip_counter));         // accepted and checked in
        assertEquals("1", text(screen, R.id.inbound_counter));
        assertEquals("1", text(screen, R.id.unreturned_counter));
        assertEquals(1, backend.requests("GET", "service-orders/mtd-sla-status").size());
    }
}
