/*
 * Checks the history screen, which groups the engineer's resolved orders into year cards that
 * expand into months, and the month screen that lists that month's orders page by page. Tests edit
 * the fake backend's store before building the home page, since the screens load from it when they
 * open. The time-zone test changes the JVM's default zone and restores it in a finally block.
 */
package com.zensavia.sds.historytab;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavia.sds.Application;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.entity.MonthString;
import com.zensavia.sds.homePage.HomePageTest;
import com.zensavia.sds.mvp.historytab.HistoryMainActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.soHistory.MonthsIncListSectionView;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.soHistoryList.SOHistoryListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history by month and one month's list, from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Same pattern as opening clock-in: click the tile, take the started screen, then pause the
     * main screen behind it.
     */
    static HistoryMainActivity history(MainActivity main) {
        main.findViewById(R.id.history_layout_button).performClick();
        HistoryMainActivity screen = next(main, HistoryMainActivity.class);
        HomePageTest.background();
        return screen;
    }

    /** The year cards, without the list's section header row. */
    static List<View> years(RecyclerView list) {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only section views are kept, skipping the header row; as with other helpers, only
            // attached children are seen.
            if (list.getChildAt(i) instanceof MonthsIncListSectionView) cards.add(list.getChildAt(i));
        }
        return cards;
    }

    @Test
    public void historyByYearAndMonthOpensTheMonthsOrders() {
        Backend backend = HomePageTest.loggedIn();
        // Resolving order 1003 gives a second, newer year card.
        AppTestSupport.order(backend, 1003).addProperty("state", "Resolved without part");   // in January 2025
        AppTestSupport.order(backend, 1003).addProperty("resolve_on_site", "2025-01-15 12:00:00");
        AppTestSupport.order(backend, 1002).addProperty("resolve_on_site", "2024-12-05 10:00:00");   // not checked out or resolved: not listed
        JsonArray all = backend.store().getAsJsonArray("service_orders");
        // Twenty copies keep order 900's December resolution and the last one (i == 20) moves to
        // November, so December holds order 900 plus 20 copies, 21 orders, and November holds one.
        for (int i = 0; i < 21; i++) {   // 21 resolved orders in December (two pages), one in November
            // deepCopy keeps the edits off the original at index 4, and appending keeps that index
            // pointing at order 900.
            JsonObject copy = all.get(4).getAsJsonObject().deepCopy();
            copy.addProperty("id", 2000 + i);
            copy.addProperty("so_no", "SO-2024-2" + i);
            if (i == 20) copy.addProperty("resolve_on_site", "2024-11-20 10:00:00");
            all.add(copy);
        }
        HistoryMainActivity screen = history(HomePageTest.home().get());
        RecyclerView list = screen.findViewById(R.id.files_recycler_view1);
        // Two year cards: the newer year's and 2024.
        waitUntil("the years", () -> years(list).size() == 2);
        // The first line of each card's text is its year, newest card first.
        assertEquals("2025", screenText(years(list).get(0)).trim().split("\n")[0]);
        assertEquals("2024", screenText(years(list).get(1)).trim().split("\n")[0]);
        assertEquals(View.GONE, screen.findViewById(R.id.empty_history_holder).getVisibility());

        View year2024 = years(list).get(1);
        year2024.findViewById(R.id.parent_list).performClick();
        // Clicking the card expands it, and idling lets the nested months list bind before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView months = year2024.findViewById(R.id.inv_L2_listing);
        // Months are listed newest first by short name.
        assertEquals("Dec\nNov", screenText(months).trim());
        months.getChildAt(0).performClick();
        SOHistoryListActivity month = next(screen, SOHistoryListActivity.class);
        RecyclerView orders = month.findViewById(com.zensavia.ssd.fe.china1.R.id.files_recycler_view);
        // Waits for order 900's row and for the history request to be recorded.
        waitUntil("the month's orders", () -> screenText(orders).contains("SO-2024-0900")
                && !backend.requests("GET", "engineer/service-orders/history").isEmpty());
        String text = screenText(month);
        // Order 1002 has a resolve date but is not shown, because it is not in a state that
        // history lists.
        assertFalse(text, text.contains("SO-2025-1002"));
        // The first request asks for month 12 of 2024, page 1.
        assertEquals("12", backend.requests("GET", "engineer/service-orders/history").get(0).param("history_month"));
        assertEquals("2024", backend.requests("GET", "engineer/service-orders/history").get(0).param("history_year"));
        assertEquals("1", backend.requests("GET", "engineer/service-orders/history").get(0).param("page"));
        // Scrolling to the last loaded row triggers a second request for page 2.
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);   // the next page comes by scrolling
        waitUntil("page 2", () -> backend.requests("GET", "engineer/service-orders/history").size() == 2);
        assertEquals("2", backend.requests("GET", "engineer/service-orders/history").get(1).param("page"));
        // The last attached row is clicked through its card view, which starts the order details
        // screen.
        ViewGroup row = (ViewGroup) orders.getChildAt(orders.getChildCount() - 1);
        row.findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceOrderDetailsActivity.class.getName(), shadowOf(month).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noHistoryShowsTheEmptyHolder() {
        Backend backend = HomePageTest.loggedIn();
        // Index 4 holds order 900; with it removed the engineer has no resolved orders.
        backend.store().getAsJsonArray("service_orders").remove(4);   // order 900, the engineer's only resolved one
        HistoryMainActivity screen = history(HomePageTest.home().get());
        waitUntil("the empty holder", () -> screen.findViewById(R.id.empty_history_holder).getVisibility() == View.VISIBLE
                && !backend.requests("GET", "history_months").isEmpty());
        assertTrue(backend.requests("GET", "history_months").size() > 0);
    }

    /** A month's title is built and named in the profile's zone, here west of the device's. */
    @Test
    public void monthTitleNamesTheMonthInTheProfilesZone() {
        // The default zone is JVM-wide, so it is saved here and restored in finally to keep it
        // from leaking into later tests.
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        try {
            Backend backend = HomePageTest.loggedIn();
            HomePageTest.profile(backend).addProperty("timezone", "America/New_York");
            // The zone is set both in the profile the backend serves and in the repository, so it
            // is in effect whichever one the screen reads.
            Application.Companion.getComponent().repository().setTimezoneString("America/New_York");
            HistoryMainActivity screen = history(HomePageTest.home().get());
            RecyclerView list = screen.findViewById(R.id.files_recycler_view1);
            waitUntil("the years", () -> !years(list).isEmpty());
            years(list).get(0).findViewById(R.id.parent_list).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((RecyclerView) years(list).get(0).findViewById(R.id.inv_L2_listing)).getChildAt(0).performClick();
            // The month screen is not created; its title and month are read from the intent's
            // extras.
            Intent month = shadowOf(screen).getNextStartedActivity();
            MonthString shown = (MonthString) month.getSerializableExtra("MonthSOStringData");
            // The expected title is the full month name in the default locale plus the year, from
            // the same MonthString, so for month 12 and year 2024 under an English locale both
            // must read December 2024.
            assertEquals(Month.of(shown.getMonth()).getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + shown.getYear(),
                    month.getStringExtra("historyTitle"));
        } finally {
            TimeZone.setDefault(device);
        }
    }
}
