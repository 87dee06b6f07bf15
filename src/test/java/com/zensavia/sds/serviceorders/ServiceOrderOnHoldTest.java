/*
 * Drives the on-hold flow under Robolectric. A logged-in details screen for order 1003 opens the
 * on-hold form. A submit with no reason must only toast an error, while a submit after choosing a
 * reason must set RESULT_OK. The test then hands that result back to the details screen itself and
 * polls the backend until the status-change POST is recorded and the stored order reads On hold.
 */
package com.zensavia.sds.serviceorders;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm.ServiceOrderOnHoldFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Putting an order on hold from its details, with a reason from the on-hold form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderOnHoldTest {

    @Test
    public void onHoldNeedsAReasonAndSendsIt() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        ServiceOrderDetailsTest.login(backend);
        ServiceOrderDetailsActivity screen = ServiceOrderDetailsTest.open("SO-2025-1003", 1003);
        screen.showOnHoldScreen(); // the more-options entry
        ServiceOrderOnHoldFormActivity form = next(screen, ServiceOrderOnHoldFormActivity.class);

        // Submitting before a reason is chosen must stop at the error toast, leaving the form open
        // with no result set.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.select_reason_error_msg), ShadowToast.getTextOfLatestToast());

        ((Spinner) form.findViewById(R.id.reassign_reason_spinner)).setSelection(1); // the hint row comes first
        // Idling the main looper runs the queued selection callback, so the form sees the chosen
        // reason before the next submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The request intent handed back is the one the screen started for a result if one is
        // still queued; otherwise the form's own launch intent is used.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult() == null ? form.getIntent()
                : shadowOf(screen).getNextStartedActivityForResult().intent;
        // receiveResult delivers the form's result to the details screen as Android would after
        // the form finishes; without it the screen never acts on the submit.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        // The status change completes asynchronously, so both the recorded POST and the stored
        // state are polled rather than asserted at once.
        waitUntil("the order on hold", () -> !backend.requests("POST", "so/change-status/1003").isEmpty()
                && "On hold".equals(AppTestSupport.order(backend, 1003).get("state").getAsString()));
        waitUntil("the success message", () -> screen.getString(R.string.success_on_hold_msg).equals(ShadowToast.getTextOfLatestToast()));
        // Spinner position 1 must be sent as the reason Waiting for parts in the first recorded
        // status-change request.
        assertEquals("Waiting for parts", backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject().get("reason").getAsString());
    }
}
