/*
 * Opens the details of order 1002 and reaches the resolve-by-phone form through the more-options
 * dialog. It fills in the action taken and remarks, hands the form's result back to the details,
 * and checks both the body of the status-change POST and the order state stored afterwards.
 * phoneForm is public so that other tests can reach the same form.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resolve by phone from the details' more options. */
@RunWith(RobolectricTestRunner.class)
public class ResolveByPhoneTest {

    /** The resolve-by-phone form, from the details' more options. */
    public static ServiceOrderResolveFormActivity phoneForm(ServiceOrderDetailsActivity details) {
        // The more-options button shows a dialog. The wait lets it appear before its
        // resolve-by-phone button is looked up through latestDialog.
        details.findViewById(R.id.more_action_btn).performClick();
        waitUntil("the more options", () -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.resolve_by_phone_btn).performClick();
        return next(details, ServiceOrderResolveFormActivity.class);
    }

    @Test
    public void resolvesByPhoneWithActionTakenAndRemarks() {
        Backend backend = AppTestSupport.backend();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2025-1002", 1002);
        ServiceOrderResolveFormActivity form = phoneForm(details);

        // Resolve stays disabled while the action taken is empty; typing the remarks alone would
        // not enable it.
        assertFalse("resolve without action taken", form.findViewById(R.id.resolve_btn).isEnabled());
        ResolveOnSiteTest.type(form, R.id.input_layout_action_taken, "Talked the dealer through a reboot");
        ResolveOnSiteTest.type(form, R.id.input_layout_remarks, "Works again");
        form.findViewById(R.id.resolve_btn).performClick();
        assertTrue(form.isFinishing());
        // The form only finishes with a result. The details send the status change after this
        // result is delivered, which is why the wait follows.
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());

        waitUntil("the resolve", () -> !backend.requests("POST", "so/change-status/1002").isEmpty());
        assertEquals("Resolved by phone", AppTestSupport.order(backend, 1002).get("state").getAsString());
        // The body of the first recorded request is parsed as JSON. Its state key is the code
        // "resolve-by-phone", while the stored order reads "Resolved by phone".
        JsonObject sent = backend.requests("POST", "so/change-status/1002").get(0).json().getAsJsonObject();
        assertEquals("resolve-by-phone", sent.get("state").getAsString());
        assertEquals("Talked the dealer through a reboot", sent.get("action_taken").getAsString());
        assertEquals("Works again", sent.get("remarks").getAsString());
        // Only the presence of resolution_date is checked, because its value depends on the clock.
        assertTrue(sent.has("resolution_date"));
    }
}
