/*
 * Tests the unreturned-items screen and the return transfer it leads to. Each test logs in for a
 * backend, opens UnreturnedActivity, ticks rows found by serial number and follows the return
 * button to UnreturnedTransferActivity. The first test fills the transfer and checks the POSTed
 * body and the item's new state in the store. The second checks which organisation's letterhead
 * the transfer screen asks for after the selection changes.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.inventory.InventoryTransferTest.choose;
import static com.zensavia.sds.inventory.InventoryTransferTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedActivity;
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer.UnreturnedTransferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnreturnedTest {

    /** Only faulty items are listed; a selected one is returned to inventory, which needs CN no and transporter. */
    @Test
    public void returnsAFaultyItem() {
        Backend backend = Inv.login();
        UnreturnedActivity unreturned = Robolectric.buildActivity(UnreturnedActivity.class).setup().get();
        // The printer row is absent while the store is unchanged. The second test marks it
        // unreturned and Faulty so that it appears.
        waitUntil("the unreturned items", () -> Inv.opened(unreturned).contains("SCN-X2-0001"));
        assertFalse(screenText(unreturned).contains("PRN-T80-0001"));
        View returnBtn = unreturned.findViewById(R.id.return_btn);
        // Return stays disabled until at least one row is ticked.
        assertFalse(returnBtn.isEnabled());
        Inv.within(unreturned.getWindow().getDecorView(), "SCN-X2-0001", R.id.select_CB).performClick();
        assertTrue(returnBtn.isEnabled());
        returnBtn.performClick();

        UnreturnedTransferActivity transfer = next(unreturned, UnreturnedTransferActivity.class);
        View screen = transfer.getWindow().getDecorView();
        // The transfer opens with the user category already set to INV, so only the destination is
        // chosen here.
        assertEquals("INV", ((Spinner) transfer.findViewById(R.id.user_category_selection)).getSelectedItem().toString());
        choose(screen, R.id.destination_selection, 1);
        View confirm = transfer.findViewById(R.id.confirm_btn);
        // Confirm stays disabled until both CN no and transporter hold text.
        assertFalse(confirm.isEnabled());
        // Both input ids come from a different R class, so they are written fully qualified.
        type(screen, com.zensavia.ssd.fe.china1.R.id.cn_no_input, "CN-7001");
        type(screen, com.zensavia.ssd.fe.china1.R.id.transporter_input, "CityLink");
        assertTrue(confirm.isEnabled());
        // The letterhead id arrives after the screen opens, and the test waits for it before
        // confirming.
        waitUntil("the letterhead", () -> transfer.getLetterheadId() != null);
        confirm.performClick();
        // The return is complete once the transfer screen is finishing and a POST v1/ci-transfers
        // is logged.
        waitUntil("the return", () -> transfer.isFinishing() && !backend.requests("POST", "v1/ci-transfers").isEmpty());

        JsonObject sent = backend.requests("POST", "v1/ci-transfers").get(0).json().getAsJsonObject();
        assertEquals("RETURN", sent.get("transfer_type").getAsString());
        assertEquals("SCN-X2-0001", sent.getAsJsonArray("config_items").get(0).getAsJsonObject().get("ci_sn").getAsString());
        // After the return the store shows the item InTransit and no longer unreturned.
        assertEquals("InTransit", Inv.item(backend, "SCN-X2-0001").get("ci_status").getAsString());
        assertFalse(Inv.item(backend, "SCN-X2-0001").get("unreturned").getAsBoolean());
    }

    /** Unticking one of two items keeps their organisation: Return asks for its letterhead. */
    @Test
    public void untickingOneOfTwoItemsKeepsTheirOrganisation() {
        Backend backend = Inv.login();
        // Marking the printer unreturned and Faulty puts it in the list beside the scanner, giving
        // two rows that can be ticked.
        Inv.item(backend, "PRN-T80-0001").addProperty("unreturned", true);
        Inv.item(backend, "PRN-T80-0001").addProperty("ci_condition", "Faulty");
        UnreturnedActivity unreturned = Robolectric.buildActivity(UnreturnedActivity.class).setup().get();
        waitUntil("the unreturned items", () -> Inv.opened(unreturned).contains("PRN-T80-0001"));
        View root = unreturned.getWindow().getDecorView();
        // The scanner is ticked, then the printer is ticked and unticked, so the selection ends
        // with the scanner alone after a second item briefly joined it.
        Inv.within(root, "SCN-X2-0001", R.id.select_CB).performClick();
        View printer = Inv.within(root, "PRN-T80-0001", R.id.select_CB);
        printer.performClick();
        printer.performClick();
        unreturned.findViewById(R.id.return_btn).performClick();
        next(unreturned, UnreturnedTransferActivity.class);
        // The request path is matched as a pattern. The expected path ends in organisation 1, so
        // removing the printer must not clear the organisation the remaining selection carries.
        waitUntil("the letterhead request", () -> !backend.requests("GET", "v1/organizations-letterheads/.*").isEmpty());
        assertEquals("v1/organizations-letterheads/1", backend.requests("GET", "v1/organizations-letterheads/.*").get(0).apiPath());
    }
}
