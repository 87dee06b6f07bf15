/*
 * Drives the inbound screen under Robolectric from start to finish. The test logs in through Inv
 * and waits for the listed inbound. It then selects all, confirms on the receive screen, and
 * checks both the PUT the Backend recorded and the stored item's new custodian. Pausing and
 * resuming the activity must reload the list, and the test then expects the received inbound gone
 * and the empty holder shown. Every step after an action polls through AppTestSupport.waitUntil,
 * so assertions run only once the screen or the Backend has caught up.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.JsonObject;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.Inbound.InboundActivity;
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive.InboundReceiveActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InboundTest {

    /** Select all, receive the chosen items, and come back to a list without them. */
    @Test
    public void receivesTheSelectedInbounds() {
        Backend backend = Inv.login();
        ActivityController<InboundActivity> controller = Robolectric.buildActivity(InboundActivity.class).setup();
        InboundActivity inbound = controller.get();
        waitUntil("the inbounds", () -> screenText(inbound).contains("TRX-000001"));
        View receive = inbound.findViewById(R.id.submit_btn);
        // Receive starts disabled because nothing is ticked yet; the select-all click below is
        // what is expected to enable it.
        assertFalse(receive.isEnabled());
        inbound.findViewById(R.id.select_all_CB).performClick();
        waitUntil("the receive button", receive::isEnabled);
        receive.performClick();

        InboundReceiveActivity confirm = next(inbound, InboundReceiveActivity.class);
        assertTrue(screenText(confirm).contains("SCN-X2-0003"));
        confirm.findViewById(R.id.confirm_btn).performClick();
        // Waits for the confirm screen to finish and for the PUT to be recorded, so the get(0)
        // below always has a request to read.
        waitUntil("the receipt", () -> confirm.isFinishing() && !backend.requests("PUT", "v1/inbounds").isEmpty());
        JsonObject sent = backend.requests("PUT", "v1/inbounds").get(0).json().getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("inbounds").get(0).getAsJsonObject().get("transfer_id").getAsInt());
        // Checks the Backend's store, not only the request: after the PUT, the received item's
        // custodian must be 7.
        assertEquals(7, Inv.item(backend, "SCN-X2-0003").get("custodian_id").getAsInt());

        // Running pause then resume sends the activity through its resume path, which has to
        // reload the list; without a reload the TRX-000001 row would stay on screen and the wait
        // below would time out.
        controller.pause().resume();
        waitUntil("the reloaded list", () -> !screenText(inbound).contains("TRX-000001"));
        // With the only inbound received, the list is empty and its placeholder shows; the id
        // comes from the com.zensavia.ssd.fe.china1 R class, not the app's own.
        assertEquals(View.VISIBLE, inbound.findViewById(com.zensavia.ssd.fe.china1.R.id.empty_holder).getVisibility());
    }
}
