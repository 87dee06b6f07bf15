/*
 * Exercises the transfer form reached by ticking listing items. open() ticks one serial and
 * presses Transfer. choose() picks a spinner position once it exists and holds it until
 * AppTestSupport reports quiet. type() fills a TextInputLayout. The tests check which fields each
 * category needs before Confirm is enabled, that a posted INV transfer puts the item in transit
 * and adds an outbound, that an FE transfer without a letterhead is refused with a dialog, and
 * that a faulty item locks the category to INV. Positions are raw indexes, so the spinners' order
 * matters.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer.InventoryTransferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventoryTransferTest {

    static InventoryTransferActivity open(String sn) {
        // Expects Inv.login() to have run already; each call builds a fresh listing.
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        waitUntil("the listing", () -> Inv.opened(listing).contains(sn));
        Inv.within(listing.getWindow().getDecorView(), sn, R.id.select_CB).performClick();
        listing.findViewById(R.id.transfer_btn).performClick();
        return next(listing, InventoryTransferActivity.class);
    }

    /** Picks a raw spinner position once its choices have arrived, and lets its listener run. */
    static void choose(View screen, int id, int position) {
        Spinner spinner = screen.findViewById(id);
        // A position exists only when the adapter holds more entries than its index; position 1
        // needs at least two.
        waitUntil("the choices of " + id, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // choices that arrive again (a later answer) reset the spinner: pick again then
        // Robolectric tells the listener at once and the layout tells it again: the loads a choice
        // starts are all answered, and the choice still stands, before the next step
        waitUntil("the choice of " + id, () -> {
            // Selecting again inside the poll restores the choice each time a later load resets
            // the spinner.
            if (spinner.getSelectedItemPosition() != position) {
                spinner.setSelection(position);
            }
            // Position and quiet are checked in the same poll, so the wait ends only when both
            // hold at once.
            return spinner.getSelectedItemPosition() == position && AppTestSupport.quiet();
        });
    }

    /**
     * Sets the text through the layout's EditText; a layout without one throws
     * NullPointerException here.
     */
    static void type(View screen, int id, String text) {
        ((TextInputLayout) screen.findViewById(id)).getEditText().setText(text);
    }

    /** INV needs CN no and transporter; the transfer is posted and the stand-in puts the item in transit. */
    @Test
    public void transfersToInventory() {
        Backend backend = Inv.login();
        InventoryTransferActivity transfer = open("POS-A100-0001");
        View screen = transfer.getWindow().getDecorView();
        // Position 1 is the category shown as INV in faultyItemLocksTheCategoryToInventory; INV
        // then needs CN no and transporter.
        choose(screen, R.id.user_category_selection, 1);
        choose(screen, R.id.destination_selection, 1);
        View confirm = transfer.findViewById(R.id.confirm_btn);
        // For INV, a category and a destination alone leave Confirm disabled.
        assertFalse(confirm.isEnabled());
        // These field ids come from the com.zensavia.ssd.fe.china1 R class, not the app's own.
        type(screen, com.zensavia.ssd.fe.china1.R.id.cn_no_input, "CN-5501");
        type(screen, com.zensavia.ssd.fe.china1.R.id.transporter_input, "CityLink");
        // Filling both fields enables Confirm at once, with no wait.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitUntil("the transfer", () -> transfer.isFinishing() && !backend.requests("POST", "v1/ci-transfers").isEmpty());

        JsonObject sent = backend.requests("POST", "v1/ci-transfers").get(0).json().getAsJsonObject();
        assertEquals("CN-5501", sent.get("cn_no").getAsString());
        // The POST changes the Backend's store: the item's status becomes InTransit and an
        // outbound with the chosen destination is added.
        assertEquals("InTransit", Inv.item(backend, "POS-A100-0001").get("ci_status").getAsString());
        JsonObject outbound = backend.store().getAsJsonObject("inventory").getAsJsonArray("outbounds").get(0).getAsJsonObject();
        assertEquals("Shah Alam Warehouse", outbound.get("destination").getAsString());
    }

    /** FE needs an assignee; without a letterhead the transfer is refused with a message. */
    @Test
    public void feNeedsAnAssigneeAndALetterhead() {
        Backend backend = Inv.login();
        // Removes the first stored letterhead before any screen loads, so the letterhead answer
        // below lacks it.
        backend.store().getAsJsonObject("inventory").getAsJsonArray("letterheads").remove(0);
        InventoryTransferActivity transfer = open("POS-A100-0001");
        View screen = transfer.getWindow().getDecorView();
        // Position 2 is the category that needs an assignee instead of CN no and transporter.
        choose(screen, R.id.user_category_selection, 2);
        choose(screen, R.id.destination_selection, 1);
        View confirm = transfer.findViewById(R.id.confirm_btn);
        assertFalse(confirm.isEnabled());
        choose(screen, R.id.assignee_selection, 1);
        assertTrue(confirm.isEnabled());
        // Confirm is pressed only once the letterhead answer has been recorded, so the refusal
        // reflects that answer and not a load still in flight.
        waitUntil("the letterhead answer", () -> !backend.requests("GET", "v1/organizations-letterheads/1").isEmpty());
        confirm.performClick();
        // The refusal dialog must be showing right after the click, and no transfer may be posted.
        assertTrue(Inv.dialogText(latestDialog()).contains(transfer.getString(R.string.no_letterhead_dialog_msg)));
        assertTrue(backend.requests("POST", "v1/ci-transfers").isEmpty());
    }

    /** A faulty item can only go to inventory. */
    @Test
    public void faultyItemLocksTheCategoryToInventory() {
        Inv.login();
        // SCN-X2-0001 is the item the home screen's reminder names; its faulty condition is what
        // locks the category.
        InventoryTransferActivity transfer = open("SCN-X2-0001");
        Spinner category = transfer.findViewById(R.id.user_category_selection);
        // The screen sets the category itself, so the test only waits for position 1 instead of
        // calling choose().
        waitUntil("the category", () -> category.getSelectedItemPosition() == 1);
        assertEquals("INV", category.getSelectedItem().toString());
        assertFalse(category.isEnabled());
    }

    /** A good item ticked after a faulty one leaves the category locked on INV: CN no and transporter are asked. */
    @Test
    public void goodItemAfterAFaultyOneKeepsInventory() {
        Inv.login();
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        // Both serials must be visible before ticking, because Inv.within fails when its row is
        // not shown.
        waitUntil("the listing", () -> Inv.opened(listing).contains("SCN-X2-0001") && screenText(listing).contains("POS-A100-0001"));
        // The order matters: the faulty item is ticked first, and the good one ticked after it
        // must not unlock the category.
        Inv.within(listing.getWindow().getDecorView(), "SCN-X2-0001", R.id.select_CB).performClick();
        Inv.within(listing.getWindow().getDecorView(), "POS-A100-0001", R.id.select_CB).performClick();
        listing.findViewById(R.id.transfer_btn).performClick();
        InventoryTransferActivity transfer = next(listing, InventoryTransferActivity.class);
        View screen = transfer.getWindow().getDecorView();
        Spinner category = transfer.findViewById(R.id.user_category_selection);
        waitUntil("the category", () -> category.getSelectedItemPosition() == 1);
        assertFalse(category.isEnabled());
        choose(screen, R.id.destination_selection, 1);
        View confirm = transfer.findViewById(R.id.confirm_btn);
        assertFalse(confirm.isEnabled());
        type(screen, com.zensavia.ssd.fe.china1.R.id.cn_no_input, "CN-5502");
        type(screen, com.zensavia.ssd.fe.china1.R.id.transporter_input, "CityLink");
        assertTrue(confirm.isEnabled());
    }
}
