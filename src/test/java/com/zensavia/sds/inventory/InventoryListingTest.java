/*
 * Exercises the inventory listing across three tests. The first checks own items grouped by
 * organisation, an in-transit row without a checkbox, search narrowing and widening, ticking to
 * enable Transfer, and switching to another engineer's items through the profile dialog. The
 * second checks that a wider search filters the full list again. The third ties ticking to the
 * transfer screen: after unticking one of two items, that screen must ask the Backend for
 * organisation 1's letterhead. Rows and checkboxes are found with Inv.row and Inv.within after
 * Inv.opened expands the cards.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer.InventoryTransferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventoryListingTest {

    /** Own items per organisation (one in transit, not selectable), search at any level, selection enabling Transfer, another engineer's items without transfer. */
    @Test
    public void listsSearchesSelectsAndBrowsesAnotherEngineer() {
        // Marks the stored item InTransit before the activity is built, so the very first load
        // already sees it.
        Inv.item(Inv.login(), "SCN-X2-0001").addProperty("ci_status", "InTransit");
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        waitUntil("the listing", () -> Inv.opened(listing).contains("PRN-T80-0001"));
        String shown = screenText(listing);
        assertTrue(shown, shown.contains("Acme Retail") && shown.contains("POS-A100-0001") && shown.contains("SCN-X2-0001"));
        // Inv.row returns the innermost row showing the serial, so the two lookups below stay
        // inside that item.
        View inTransit = Inv.row(listing.getWindow().getDecorView(), "SCN-X2-0001");
        assertEquals(View.VISIBLE, inTransit.findViewById(R.id.intransit_layout).getVisibility());
        assertEquals(View.GONE, inTransit.findViewById(R.id.select_CB).getVisibility());
        View transfer = listing.findViewById(R.id.transfer_btn);
        assertFalse(transfer.isEnabled());

        EditText search = listing.findViewById(R.id.input_search_et);
        // Neither visible serial contains fan-0, yet POS-A100-0001 must stay while the printer
        // goes, so the match lies in item data other than the serial text.
        search.setText("fan-0");
        waitUntil("the search", () -> !screenText(listing).contains("PRN-T80-0001"));
        assertTrue(screenText(listing).contains("POS-A100-0001"));
        // The single letter f widens the search again, and the printer row must come back.
        search.setText("f");
        waitUntil("the whole list", () -> screenText(listing).contains("PRN-T80-0001"));

        Inv.within(listing.getWindow().getDecorView(), "POS-A100-0001", R.id.select_CB).performClick();
        // Ticking one selectable row enables Transfer at once, with no wait.
        assertTrue(transfer.isEnabled());
        transfer.performClick();
        next(listing, InventoryTransferActivity.class);

        // The profile image opens an engineer picker; the dialog is taken right away, and its team
        // list is awaited afterwards.
        listing.findViewById(R.id.profile_img).performClick();
        Dialog choose = latestDialog();
        waitUntil("the team", () -> Inv.dialogText(choose).contains("Siti Nurhaliza"));
        Inv.row(choose.getWindow().getDecorView(), "Siti Nurhaliza").performClick();
        // Confirming another engineer must reload the listing with her items and hide Transfer
        // entirely, not just disable it.
        choose.findViewById(R.id.working_schedule_set_userlist_ok_btn).performClick();
        waitUntil("her items", () -> screenText(listing).contains("SCN-X2-0002"));
        assertFalse(screenText(listing).contains("PRN-T80-0001"));
        assertEquals(View.GONE, transfer.getVisibility());
    }

    /** A wider word searches the whole listing again, not what a narrower word left. */
    @Test
    public void aWiderSearchFindsWhatANarrowerOneLeftOut() {
        Inv.login();
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        waitUntil("the listing", () -> Inv.opened(listing).contains("PRN-T80-0001"));
        EditText search = listing.findViewById(R.id.input_search_et);
        search.setText("t80");
        waitUntil("the search", () -> !screenText(listing).contains("POS-A100-0001"));
        // t80 leaves only the printer. All three serials contain 00, so the wider word must filter
        // the full list again rather than the t80 result.
        search.setText("00");
        waitUntil("the wider search", () -> screenText(listing).contains("POS-A100-0001") && screenText(listing).contains("SCN-X2-0001"));
    }

    /** Unticking one of two items keeps their organisation: Transfer asks for its letterhead. */
    @Test
    public void untickingOneOfTwoItemsKeepsTheirOrganisation() {
        Backend backend = Inv.login();
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        waitUntil("the listing", () -> Inv.opened(listing).contains("PRN-T80-0001"));
        View root = listing.getWindow().getDecorView();
        // Ticks POS, then ticks and unticks the printer. The item still ticked must keep its
        // organisation, shown by the letterhead request for organisation 1.
        Inv.within(root, "POS-A100-0001", R.id.select_CB).performClick();
        View printer = Inv.within(root, "PRN-T80-0001", R.id.select_CB);
        printer.performClick();
        printer.performClick();
        listing.findViewById(R.id.transfer_btn).performClick();
        next(listing, InventoryTransferActivity.class);
        // The path is a regular expression matching any letterhead id; the assertion then requires
        // id 1.
        waitUntil("the letterhead request", () -> !backend.requests("GET", "v1/organizations-letterheads/.*").isEmpty());
        assertEquals("v1/organizations-letterheads/1", backend.requests("GET", "v1/organizations-letterheads/.*").get(0).apiPath());
    }
}
