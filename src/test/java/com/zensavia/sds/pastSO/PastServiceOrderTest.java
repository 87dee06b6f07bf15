/*
 * Opens the past service orders of site 12 from the home screen and checks the cards. A seeded
 * order must show in the user's timezone with its resolution and notes. A bare order with only an
 * order number must show N/A. Emptying the backend's list and swiping must reload the list and
 * show the empty holder.
 */
package com.zensavia.sds.pastSO;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.zensavia.sds.Application;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.homePage.HomePageTest;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.pastSO.PastServiceOrderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The past service orders of a site (opened by the SO details' more options). */
@RunWith(RobolectricTestRunner.class)
public class PastServiceOrderTest {

    @Test
    public void pastServiceOrdersShowInTheUsersTimezoneAndReload() {
        Backend backend = HomePageTest.loggedIn();
        MainActivity main = HomePageTest.home().get();
        // Tokyo is one hour ahead of Kuala Lumpur, so the stored 14:00 must show as 15:00.
        Application.Companion.getComponent().repository().setTimezoneString("Asia/Tokyo");
        // An order with only site_id and so_no, so that its missing fields fall back to N/A.
        JsonObject bare = new JsonObject();
        bare.addProperty("site_id", 12);
        bare.addProperty("so_no", "SO-2024-0800");
        backend.store().getAsJsonArray("past_service_orders").add(bare);

        PastServiceOrderActivity.Companion.show(main, 12);
        PastServiceOrderActivity screen = next(main, PastServiceOrderActivity.class);
        HomePageTest.background();
        RecyclerView list = screen.findViewById(R.id.past_so_listing);
        // Two cards: the order already seeded for the site and the bare one.
        waitUntil("the cards", () -> list.getChildCount() == 2);
        // Both cards' text is joined, so the checks below do not depend on card order.
        String first = screenText(list.getChildAt(0)) + screenText(list.getChildAt(1));
        assertTrue(first, first.contains("03/12/2024 15:00:00"));   // 14:00 in Kuala Lumpur
        assertTrue(first, first.contains(screen.getString(R.string.resolve_with_parts2)));
        assertTrue(first, first.contains("Replaced the fan"));
        assertTrue(first, first.contains("SO-2024-0800") && first.contains("N/A"));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_holder).getVisibility());

        // none left for the site: a swipe reloads and shows the empty holder
        backend.store().getAsJsonArray("past_service_orders").remove(1);
        backend.store().getAsJsonArray("past_service_orders").remove(0);
        // Triggers the swipe refresh on the container.
        AppTestSupport.refresh(screen.findViewById(R.id.swipeContainer));
        waitUntil("the empty holder", () -> screen.findViewById(R.id.empty_holder).getVisibility() == View.VISIBLE
                && backend.requests("GET", "past-service-orders/12").size() >= 2);
        assertEquals(0, list.getChildCount());
        // Exactly two GETs: the first load and the refresh.
        assertEquals(2, backend.requests("GET", "past-service-orders/12").size());
    }
}
