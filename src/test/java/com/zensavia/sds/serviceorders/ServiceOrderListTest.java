/*
 * Exercises the main activity's service-order list tab and the search screen against the recording
 * backend. listTab opens the tab and waits for a known order. row() scrolls a RecyclerView one
 * position at a time so that rows not yet bound can be found, and shows() builds on it. Filter and
 * sort sheets are driven through openSheet, tapRow and press. Each test then checks the query
 * parameters (sort, sort_dir, page, state) of the recorded GET engineer/service-orders requests,
 * together with what the list and its titles show.
 */
package com.zensavia.sds.serviceorders;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.more.MainTabs;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.search.SearchActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service-order list tab: cards, paging, filter, sort and search. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderListTest {
    /**
     * Assigned in setUp before every test; some tests add orders to its store before opening the
     * tab.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    private MainActivity listTab() {
        // Opens the main activity on the list tab and waits until order 1001 can be found in the
        // list.
        MainActivity main = MainTabs.open(backend, R.id.action_listing);
        waitUntil("the orders", () -> shows(main.findViewById(R.id.service_orders_recycler_view), "SO-2025-1001"));
        return main;
    }

    /** The row showing this text, scrolled into view as a user scrolls to it; null if none. */
    static View row(RecyclerView rv, String text) {
        // Only attached children can be read, so each position is scrolled to and the looper idled
        // to lay it out; without this, rows off screen would never be found.
        for (int position = 0; position < rv.getAdapter().getItemCount(); position++) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (screenText(rv.getChildAt(i)).contains(text)) {
                    return rv.getChildAt(i);
                }
            }
        }
        // Null when no row contains the text, which makes shows() false.
        return null;
    }

    static boolean shows(RecyclerView rv, String text) {
        return row(rv, text) != null;
    }

    private List<RecordedRequest> listRequests() {
        return backend.requests("GET", "engineer/service-orders");
    }

    private RecordedRequest lastList() {
        List<RecordedRequest> sent = listRequests();
        // The newest list request; fails with an IndexOutOfBoundsException if none was sent.
        return sent.get(sent.size() - 1);
    }

    /** Taps the row of a bottom sheet's list that shows this text. */
    private static void tapRow(Dialog sheet, String text) {
        // The filter sheet and the sort sheet both use this recycler id; only children already
        // laid out are searched, with no scrolling.
        RecyclerView rv = sheet.findViewById(R.id.sort_options_recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (screenText(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in\n" + screenText(rv));
    }

    private static void press(Dialog sheet, int button) {
        sheet.findViewById(button).performClick();
        // Idles so that the sheet's handlers and the reload they start can run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheCardsAndOpensTheDetails() {
        MainActivity main = listTab();
        RecordedRequest first = listRequests().get(0);
        // The first load sorts by so_no descending, starting at page 1.
        assertEquals("so_no", first.param("sort"));
        assertEquals("desc", first.param("sort_dir"));
        assertEquals("1", first.param("page"));
        RecyclerView rv = main.findViewById(R.id.service_orders_recycler_view);
        String cards = screenText(row(rv, "SO-2025-1002"));
        for (String shown : new String[] {"Acme Store Cheras", "High", main.getString(R.string.accept_alias).trim(),
                "SO-2025-1002", "Receipt printer jams on every print", main.getString(R.string.sla_failed)}) {
            assertTrue(shown + " in\n" + cards, cards.contains(shown));
        }
        assertFalse(shows(rv, "SO-2025-1004")); // another engineer's
        // The empty holder stays hidden while orders are listed.
        assertEquals(View.GONE, main.findViewById(R.id.empty_holder).getVisibility());

        row(rv, "SO-2025-1002").findViewById(R.id.card).performClick();
        ServiceOrderDetailsActivity details = next(main, ServiceOrderDetailsActivity.class);
        waitUntil("the details", () -> screenText(details).contains("88 Jalan Cheras"));
    }

    @Test
    public void afterAPullToRefreshScrollingLoadsTheNextPageOnce() {
        JsonArray orders = backend.store().getAsJsonArray("service_orders");
        JsonObject template = AppTestSupport.order(backend, 1002);
        // Adds 22 copies of order 1002 with new ids and numbers; with the engineer's own orders
        // this makes 25 in all, a first page of 20 and a second page of 5.
        for (int i = 0; i < 22; i++) {
            JsonObject copy = template.deepCopy();
            copy.addProperty("id", 3000 + i);
            copy.addProperty("so_no", String.format("SO-2025-3%03d", i));
            orders.add(copy);
        }
        MainActivity main = MainTabs.open(backend, R.id.action_listing);
        RecyclerView rv = main.findViewById(R.id.service_orders_recycler_view);
        // A page holds 20 items, so exactly 20 means only the first page has loaded.
        waitUntil("the first page", () -> rv.getAdapter() != null && ((RecyclerAdapter<?>) rv.getAdapter()).getItems().size() == 20);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        AppTestSupport.refresh(swipe);
        // The refresh sends a second request for page 1 and replaces the items rather than adding
        // to them, so the count stays 20.
        waitUntil("the reload", () -> listRequests().size() == 2 && ((RecyclerAdapter<?>) rv.getAdapter()).getItems().size() == 20);
        // Scrolling to the last row triggers loading the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitUntil("the second page", () -> ((RecyclerAdapter<?>) rv.getAdapter()).getItems().size() == 25
                && listRequests().stream().anyMatch(r -> "2".equals(r.param("page"))));
        // Even after the refresh, scrolling must send exactly one page-2 request.
        assertEquals(1, listRequests().stream().filter(r -> "2".equals(r.param("page"))).count());
    }

    @Test
    public void filterAndSortChangeTheQueryAndTheTitles() {
        MainActivity main = listTab();
        TextView filter = main.findViewById(R.id.filter_tv);
        TextView sort = main.findViewById(R.id.sort_tv);
        assertEquals(main.getString(R.string.default_filter), filter.getText().toString());

        Dialog sheet = openSheet(filter);
        // Two states chosen together are sent as one comma-joined state parameter, and the title
        // shows the count through many_filter.
        tapRow(sheet, main.getString(R.string.filter_accepted));
        tapRow(sheet, main.getString(R.string.filter_checked_in));
        press(sheet, R.id.sort_btn);
        waitUntil("the filtered list", () -> "Accepted,Checked in".equals(lastList().param("state"))
                && ((RecyclerAdapter<?>) ((RecyclerView) main.findViewById(R.id.service_orders_recycler_view)).getAdapter()).getItems().size() == 2);
        assertTrue(shows(main.findViewById(R.id.service_orders_recycler_view), "SO-2025-1003"));
        assertEquals(main.getString(R.string.many_filter, 2), filter.getText().toString());

        // Reset removes the state parameter entirely and brings back the default title.
        press(openSheet(filter), R.id.reset_btn);
        waitUntil("the whole list", () -> lastList().param("state") == null
                && shows(main.findViewById(R.id.service_orders_recycler_view), "SO-2025-1001"));
        assertEquals(main.getString(R.string.default_filter), filter.getText().toString());

        sheet = openSheet(filter);
        tapRow(sheet, main.getString(R.string.filter_on_hold));
        press(sheet, R.id.sort_btn);
        // No order is on hold, so the empty holder shows, and the title switches to one_filter for
        // a single state.
        waitUntil("the empty holder", () -> main.findViewById(R.id.empty_holder).getVisibility() == View.VISIBLE
                && "On hold".equals(lastList().param("state")));
        assertEquals("On hold", lastList().param("state"));
        assertEquals(main.getString(R.string.one_filter), filter.getText().toString());

        sheet = openSheet(sort);
        // Alphabetical ascending is sent as sort sites.name with sort_dir asc.
        tapRow(sheet, main.getString(R.string.sort_alpha_acs));
        press(sheet, R.id.sort_btn);
        waitUntil("the sorted list", () -> "sites.name".equals(lastList().param("sort")));
        assertEquals("asc", lastList().param("sort_dir"));
        assertEquals(main.getString(R.string.sort_by, main.getString(R.string.sort_alpha_acs)), sort.getText().toString());

        sheet = openSheet(sort); // nothing selected: the default applies
        RecyclerAdapter<?> adapter = (RecyclerAdapter<?>) ((RecyclerView) sheet.findViewById(R.id.sort_options_recycler_view)).getAdapter();
        // Deselects the only selected option, leaving none, so pressing apply falls back to so_no
        // descending.
        adapter.toggleItemView(adapter.getSelectedItemViews().get(0));
        press(sheet, R.id.sort_btn);
        waitUntil("the default sort", () -> "so_no".equals(lastList().param("sort")));
        assertEquals("desc", lastList().param("sort_dir"));
    }

    private static Dialog openSheet(TextView title) {
        // Tapping a title opens its bottom sheet; idling lets the sheet show before it is read as
        // the latest dialog.
        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return latestDialog();
    }

    @Test
    public void searchFiltersTheLoadedOrdersAndOpensOne() {
        MainActivity main = listTab();
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchActivity search = next(main, SearchActivity.class);
        TextView field = search.findViewById(R.id.search_et);
        // A single character leaves the initial holder showing.
        field.setText("s");
        assertEquals(View.VISIBLE, search.findViewById(R.id.initial_holder).getVisibility());
        // Lowercase text still matches the site name, so matching ignores case, and it excludes
        // orders at other sites.
        field.setText("cheras");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.service_orders_recycler_view);
        assertTrue(shows(results, "SO-2025-1002"));
        assertFalse(shows(results, "SO-2025-1001"));
        // Part of an order number is enough to match order 1003, whose row shows its site name.
        field.setText("1003");
        shadowOf(Looper.getMainLooper()).idle();
        row(results, "Acme Warehouse Shah Alam").findViewById(R.id.card).performClick();
        ServiceOrderDetailsActivity details = next(search, ServiceOrderDetailsActivity.class);
        waitUntil("the details", () -> screenText(details).contains("SO-2025-1003"));
    }
}
