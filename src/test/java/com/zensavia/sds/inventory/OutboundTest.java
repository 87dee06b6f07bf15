/*
 * Tests the outbound list and its edit screen. openOutbounds() adds a sample transfer to the
 * Backend's stored outbounds, builds the activity and waits for its transaction number. One test
 * expands a card, selects its row and opens the edit form through Edit. The other edits the
 * prefilled form by choosing type and destination again and retyping CN no and transporter, then
 * checks both the PUT and the stored record. The spinner and text helpers come from
 * InventoryTransferTest.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundActivity;
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit.OutboundEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutboundTest {

    /** A transfer the engineer sent, as the stand-in keeps it. */
    static final String OUTBOUND = "{'trx_no': 'TRX-000009', 'cn_no': 'CN-1', 'transferred_by': 7, 'destination_location': '1',"
            + " 'assignee_id': '20', 'misc': '', 'destination': 'Shah Alam Warehouse', 'assignee': 'Warehouse Keeper', 'package': false,"
            + " 'transporter': 'CityLink', 'ci_name': 'POS Terminal A100', 'config_items': [{'organization_id': 1,"
            + " 'organization_name': 'Acme Retail', 'ci_id': 1, 'ci_name': 'POS Terminal A100', 'ci_sn': 'POS-A100-0001', 'ci_condition': 'Good'}]}";

    /**
     * Adds the sample transfer before the activity is built, so its first load includes
     * TRX-000009. The single-quoted JSON parses because Gson's JsonParser.parse reads leniently.
     */
    static OutboundActivity openOutbounds(Backend backend) {
        backend.store().getAsJsonObject("inventory").getAsJsonArray("outbounds").add(new JsonParser().parse(OUTBOUND));
        OutboundActivity outbound = Robolectric.buildActivity(OutboundActivity.class).setup().get();
        waitUntil("the outbounds", () -> screenText(outbound).contains("TRX-000009"));
        return outbound;
    }

    /** Cards expand to their items; tapping one enables Edit, which opens the edit form. */
    @Test
    public void listsAndOpensAnOutbound() {
        OutboundActivity outbound = openOutbounds(Inv.login());
        View edit = outbound.findViewById(R.id.edit_btn);
        // Edit stays disabled until an outbound row is selected.
        assertFalse(edit.isEnabled());
        // Tapping dd_tap inside the TRX-000009 card expands it to show its configuration items.
        Inv.within(outbound.getWindow().getDecorView(), "TRX-000009", R.id.dd_tap).performClick();
        waitUntil("the items", () -> screenText(outbound).contains("POS-A100-0001"));
        // Selecting the row, not expanding it, is what enables Edit.
        Inv.row(outbound.getWindow().getDecorView(), "TRX-000009").performClick();
        assertTrue(edit.isEnabled());
        edit.performClick();
        next(outbound, OutboundEditActivity.class);
    }

    /** The form comes prefilled; the changed transfer is sent and kept. */
    @Test
    public void editsAnOutbound() {
        Backend backend = Inv.login();
        OutboundActivity outbound = openOutbounds(backend);
        // The card is not expanded here: selecting the row enables Edit without that.
        Inv.row(outbound.getWindow().getDecorView(), "TRX-000009").performClick();
        outbound.findViewById(R.id.edit_btn).performClick();
        OutboundEditActivity edit = next(outbound, OutboundEditActivity.class);
        View screen = edit.getWindow().getDecorView();
        // Waits for the edit form's GET of this transfer, so the prefilled CN no can be read.
        waitUntil("the items", () -> !backend.requests("GET", "v1/outbounds/TRX-000009").isEmpty());
        assertEquals("CN-1", ((TextInputLayout) edit.findViewById(com.zensavia.ssd.fe.china1.R.id.cn_no_input)).getEditText().getText().toString());
        choose(screen, R.id.user_type_selection, 1);   // a user's choice of type clears the form
        // Destination position 2 must be the one stored as Penang Depot, as the last assertion
        // checks.
        choose(screen, R.id.destination_selection, 2);
        type(screen, com.zensavia.ssd.fe.china1.R.id.cn_no_input, "CN-2");
        type(screen, com.zensavia.ssd.fe.china1.R.id.transporter_input, "GDEX");
        // Update enables only once type, destination, CN no and transporter are all set again,
        // hence the wait.
        waitUntil("the update button", () -> edit.findViewById(R.id.update_btn).isEnabled());
        edit.findViewById(R.id.update_btn).performClick();
        waitUntil("the update", () -> edit.isFinishing() && !backend.requests("PUT", "v1/outbounds").isEmpty());

        JsonObject sent = backend.requests("PUT", "v1/outbounds").get(0).json().getAsJsonObject();
        assertEquals("UPDATE_OUTBOUND_CI", sent.get("operation").getAsString());
        JsonObject kept = backend.store().getAsJsonObject("inventory").getAsJsonArray("outbounds").get(0).getAsJsonObject();
        assertEquals("GDEX", kept.get("transporter").getAsString());
        // The sent JSON is the failure message, so a wrong destination shows what was actually
        // posted.
        assertEquals(sent.toString(), "Penang Depot", kept.get("destination").getAsString());
    }
}
