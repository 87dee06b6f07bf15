/*
 * Puts one order through a phone resolve, then checks the dashboard's month-to-date figures
 * against the test backend's data. The order is opened, resolved through the form, confirmed in
 * the backend store and given a rating there. The dashboard is then opened from the home screen
 * and read once its counters have loaded.
 */
package com.zensavia.sds.dashboardV2;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.order;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.TextView;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.homePage.HomePageTest;
import com.zensavia.sds.mvp.dashboardV2.DashboardNewActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity;
import com.zensavia.sds.resolve.ResolveByPhoneTest;
import com.zensavia.sds.resolve.ResolveOnSiteTest;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard, from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Reads the current text of a dashboard TextView by id.
     */
    static String text(DashboardNewActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardFiguresFollowAnOrderTheAppResolves() {
        // the device keeps the sites' zone, the one the stand-in stamps in: its month and the stamped month agree
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        Backend backend = HomePageTest.loggedIn();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2025-1002", 1002);
        ServiceOrderResolveFormActivity form = ResolveByPhoneTest.phoneForm(details);
        ResolveOnSiteTest.type(form, R.id.input_layout_action_taken, "Talked the dealer through a reboot");
        form.findViewById(R.id.resolve_btn).performClick();
        // Robolectric does not hand a finished activity's result back on its own, so the form's
        // result is passed to the details screen as RESULT_OK.
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The backend's stored state, not the screen, confirms that the resolve was sent.
        waitUntil("the resolve", () -> "Resolved by phone".equals(order(backend, 1002).get("state").getAsString()));
        // Written straight into the live order, so the dashboard's later load reads it.
        order(backend, 1002).addProperty("average_rating", 4.5);   // the dealer's rating

        MainActivity main = HomePageTest.home().get();
        main.findViewById(R.id.dashboard_layout_button).performClick();
        DashboardNewActivity screen = next(main, DashboardNewActivity.class);
        // The wait covers the values asserted below: the resolved count of 1, a rating above 0 and
        // the SLA request. So no assertion runs on a half-loaded screen.
        waitUntil("the counters", () -> !text(screen, R.id.unreturned_counter).isEmpty() && !text(screen, R.id.new_counter).isEmpty()
                && !text(screen, R.id.inbound_counter).isEmpty() && !text(screen, R.id.sla_failed_counter).isEmpty()
                && text(screen, R.id.resolved_counter).equals("1") && ((RatingBar) screen.findViewById(R.id.mtd_rating)).getRating() > 0
                && !backend.requests("GET", "service-orders/mtd-sla-status").isEmpty());
        assertEquals("2", text(screen, R.id.sla_pass_counter));     // SO-2025-1001 and 1003 on-going
        assertEquals("1", text(screen, R.id.sla_failed_counter));   // SO-2025-1002 resolved after its SLA time
        // A tolerance of 0.5 accepts a shown rating anywhere from 4.0 to 5.0.
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.mtd_rating)).getRating(), 0.5f);
        assertEquals("1", text(screen, R.id.new_counter));         // SO-2025-1001 assigned
        assertEquals("1", text(screen, R.id.wip_counter));         // SO-2025-1003 checked in
        assertEquals("1", text(screen, R.id.inbound_counter));
        assertEquals("1", text(screen, R.id.unreturned_counter));
        // Exactly one SLA request shows that the dashboard loaded that figure only once.
        assertEquals(1, backend.requests("GET", "service-orders/mtd-sla-status").size());
    }
}
