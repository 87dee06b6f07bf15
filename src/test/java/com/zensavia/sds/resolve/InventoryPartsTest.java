/*
 * Resolves a checked-in service order with inventory parts through the five CI request pages. The
 * page3 helper sets up order 1003 on site 11 and opens the resolve form from its details. It ticks
 * parts, walks pages 1 and 2 by tapping their first rows, and fills the caller's array with the
 * activities needed later to pass results back. Robolectric does not deliver activity results by
 * itself, so each result is handed on with receiveResult. The tests check the part change in the
 * resolve request, the alert when no CI is ticked, and the refusal of two L2 parts without their
 * L1.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1.CiRequestPage1Activity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2.CiRequestPage2Activity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3.CiRequestPage3Activity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4.CiRequestPage4Activity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5.CiRequestPage5Activity;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resolve with inventory parts through the CI request pages 1-5. */
@RunWith(RobolectricTestRunner.class)
public class InventoryPartsTest {

    /**
     * Waits until the list has more than n items so position n exists, then lays it out tall
     * enough for a holder to be bound at that position, ready for
     * findViewHolderForAdapterPosition(n).
     */
    static RecyclerView rows(Activity page, int list, int n) {
        RecyclerView rv = page.findViewById(list);
        waitUntil("rows of " + page.getClass().getSimpleName(), () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > n);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /**
     * Taps the whole row at position n, as a user selecting it.
     */
    static void tapRow(Activity page, int list, int n) {
        rows(page, list, n).findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Order 1003 on site 11 (the one with layouts), organisation and site subscribed to inventory: Page 3 of its asset. */
    static CiRequestPage3Activity page3(Backend backend, Activity[] form) {
        JsonObject order = ResolveOnSiteTest.checkedInOrder(backend, 1, 1);
        // Changed before the details are built from the order.
        order.getAsJsonObject("so_site").addProperty("id", 11);
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.details(order);
        // form[0] is the resolve form, form[1] the details and form[2] page 1, so the caller's
        // array needs at least three slots.
        form[0] = ResolveOnSiteTest.openResolve(details);
        form[1] = details;
        ((CheckBox) form[0].findViewById(R.id.parts_cb)).setChecked(true);
        form[0].findViewById(R.id.add_parts_btn).performClick();
        CiRequestPage1Activity page1 = next(form[0], CiRequestPage1Activity.class);
        form[2] = page1;
        tapRow(page1, R.id.site_layout_listing, 0);                 // Front counter
        CiRequestPage2Activity page2 = next(page1, CiRequestPage2Activity.class);
        tapRow(page2, R.id.asset_label_listing, 0);
        return next(page2, CiRequestPage3Activity.class);
    }

    @Test
    public void picksFaultyAndReplacementPartsAndResolvesWithThem() {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        Activity[] form = new Activity[3];    // the resolve form, the details, page 1
        CiRequestPage3Activity page3 = page3(backend, form);
        // POS-A100-0002 is already ticked on page 3, since Next is pressed without tapping a row.
        rows(page3, R.id.asset_ci_listing, 0);
        assertTrue(screenText(page3).contains("POS-A100-0002"));
        page3.findViewById(R.id.next_page_3).performClick();
        CiRequestPage4Activity page4 = next(page3, CiRequestPage4Activity.class);
        // Page 4 needs at least two rows so that position 1 can be tapped.
        rows(page4, R.id.fe_inv_listing, 1);
        // the engineer's POS terminals, but for POS-A100-0001 of the asset's own organisation
        assertTrue(screenText(page4).contains("POS-A100-0003") && !screenText(page4).contains("POS-A100-0001"));
        tapRow(page4, R.id.fe_inv_listing, 1);
        // Page 5 starts asynchronously after the tap, so the wait comes before next.
        waitUntil("page 5", () -> shadowOf(page4).peekNextStartedActivity() != null);
        CiRequestPage5Activity page5 = next(page4, CiRequestPage5Activity.class);
        rows(page5, R.id.good_part_listing, 0);
        assertTrue(screenText(page5).contains("POS-A100-0003"));
        page5.findViewById(R.id.next_page_5).performClick();
        // the pages forward their result to the resolve form, which started page 1
        shadowOf(form[0]).receiveResult(form[2].getIntent(), Activity.RESULT_OK, shadowOf(page5).getResultIntent());
        // The resolve form's parts list fills from that result.
        rows(form[0], R.id.parts_recycler_view, 0);
        String shown = screenText(form[0]);
        assertTrue(shown, shown.contains("POS-A100-0002") && shown.contains("POS-A100-0003"));

        ResolveOnSiteTest.type(form[0], R.id.input_layout_action_taken, "Swapped the terminal");
        // Resolving only finishes the form with a result; the details post the status change once
        // that result is passed to them.
        form[0].findViewById(R.id.resolve_btn).performClick();
        assertTrue(form[0].isFinishing());
        shadowOf(form[1]).receiveResult(form[0].getIntent(), Activity.RESULT_OK, shadowOf(form[0]).getResultIntent());
        waitUntil("the resolve", () -> !backend.requests("POST", "so/change-status/1003").isEmpty());
        JsonObject sent = backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject();
        assertEquals("resolve-with-part-sd", sent.get("state").getAsString());
        // ci_changes_cis is sent as a JSON string holding an array, so it is parsed again; its
        // first entry pairs the faulty site item with the replacement from inventory.
        JsonObject part = new JsonParser().parse(sent.get("ci_changes_cis").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("POS-A100-0002", part.get("site_item").getAsString());
        assertEquals("POS-A100-0003", part.get("inv_item").getAsString());
        assertEquals(21, part.get("layout_id").getAsInt());
        // The fake backend also moved the order's stored state.
        assertEquals("Resolved with part", ResolveOnSiteTest.checkedIn(backend).get("state").getAsString());
    }

    @Test
    public void noCiSelectedDisablesNextAndAlerts() {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        CiRequestPage3Activity page3 = page3(backend, new Activity[3]);
        // Tapping the checkbox of row 0 unticks the only selected CI, which must disable Next.
        rows(page3, R.id.asset_ci_listing, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_asset_ci).performClick();
        assertFalse(page3.findViewById(R.id.next_page_3).isEnabled());
        // The click still reaches the listener of the disabled button, which must raise the alert.
        page3.findViewById(R.id.next_page_3).performClick();
        assertEquals("No Selection", shadowOf(latestDialog()).getTitle().toString());
    }

    /** Two L2 parts ticked without their L1 ask for one part a level, and page 4 does not open; with it, in any order, it does. */
    @Test
    public void twoL2PartsWithoutTheirL1AreRefused() {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        // Adds two CIs under POS-A100-0002 with ids 61 and 62, giving serials PSU-0061 and
        // PSU-0062; with their parent, page 3 then lists at least three rows.
        com.google.gson.JsonArray items = backend.store().getAsJsonObject("inventory").getAsJsonArray("items");
        for (int id : new int[] {61, 62}) {
            JsonObject part = new JsonObject();
            part.addProperty("ci_id", id);
            part.addProperty("ci_sn", "PSU-00" + id);
            part.addProperty("ci_name", "Power Supply 65W");
            part.addProperty("parent_sn", "POS-A100-0002");
            part.addProperty("organization_id", 1);
            items.add(part);
        }
        CiRequestPage3Activity page3 = page3(backend, new Activity[3]);
        // Unticks row 0, the parent, leaving the two children ticked.
        rows(page3, R.id.asset_ci_listing, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_asset_ci).performClick();
        page3.findViewById(R.id.next_page_3).performClick();
        assertEquals(page3.getString(R.string.multiselect_title), shadowOf(latestDialog()).getTitle().toString());
        // The refusal starts no activity.
        assertNull(shadowOf(page3).peekNextStartedActivity());

        // their L1 ticked again, after them, lets both through
        rows(page3, R.id.asset_ci_listing, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_asset_ci).performClick();
        page3.findViewById(R.id.next_page_3).performClick();
        // next asserts that page 4 was started.
        next(page3, CiRequestPage4Activity.class);
    }
}
