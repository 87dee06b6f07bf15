/*
 * Covers the reassign form in three modes: reassign to an engineer, escalate to the service desk
 * and follow up to a vendor. Each test opens an order's details, and form taps an entry in the
 * more-options dialog, then waits until the engineer list has loaded. tap and find locate menu
 * rows by their visible text, and pick fills a spinner whose row 0 is a hint. submit returns the
 * form's result to the details screen by hand. sent then reads the first status-change body, and
 * the backend store is checked for the order's new state.
 */
package com.zensavia.sds.serviceorders;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.AppTestSupport.order;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reassign, escalate and follow up, from the details' more-options sheet through the reassign form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderReassignTest {
    /**
     * Set fresh before each test with a logged-in user, so every test starts from the same backend
     * data.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        ServiceOrderDetailsTest.login(backend);
    }

    /** Opens the order, taps the more-options sheet's entry and waits for the form's menu to list the engineers. */
    private static ServiceOrderReassignFormActivity form(ServiceOrderDetailsActivity screen, int entry) {
        // The more-options button shows a dialog, and entry is the id of the view inside it that
        // picks the form's mode.
        screen.findViewById(R.id.more_action_btn).performClick();
        AppTestSupport.latestDialog().findViewById(entry).performClick();
        // Idling runs the click handler so the form activity has been started before next looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceOrderReassignFormActivity form = next(screen, ServiceOrderReassignFormActivity.class);
        // The form is returned only once the engineer list has been fetched and shown, so callers
        // can tap rows straight away.
        waitUntil("the engineers", () -> screenText(form).contains("Siti Nurhaliza"));
        return form;
    }

    /** Taps the menu row that shows this text. */
    private static void tap(View root, String text) {
        View row = find(root, text);
        // The matched TextView is usually just a label, so the loop climbs parents until it
        // reaches the clickable row and clicks that instead.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals text
     * exactly, or null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Only ViewGroups have children to search; any other non-matching view ends its branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the entry at position in a spinner whose first row is the hint, once it lists its entries. */
    private static void pick(Activity form, int spinner, String what, int position) {
        Spinner sp = form.findViewById(spinner);
        // The entries arrive after a backend call, so this waits for more than position rows:
        // position 2 needs at least 3, the hint plus two entries.
        waitUntil(what, () -> sp.getAdapter() != null && sp.getAdapter().getCount() > position);
        sp.setSelection(position);
        // Idling delivers the selection callback before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits the form and hands its result to the details, as Android does. */
    private static void submit(ServiceOrderDetailsActivity screen, ServiceOrderReassignFormActivity form) {
        form.findViewById(R.id.submit_btn).performClick();
        // A missing reason or other failed check would leave the result unset, so this assertion
        // stops the test before any result is delivered.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(screen).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /**
     * Waits for the first status-change POST for order id and returns its JSON body; later
     * requests for the same order are not read.
     */
    private JsonObject sent(int id) {
        waitUntil("the status change", () -> !backend.requests("POST", "so/change-status/" + id).isEmpty());
        return backend.requests("POST", "so/change-status/" + id).get(0).json().getAsJsonObject();
    }

    @Test
    public void reassignToAnEngineerNeedsAReasonAndSendsIt() {
        ServiceOrderDetailsActivity screen = ServiceOrderDetailsTest.open("SO-2025-1002", 1002);
        ServiceOrderReassignFormActivity form = form(screen, R.id.reassign_btn);
        tap(form.getWindow().getDecorView(), "Siti Nurhaliza");
        // The reason spinner is filled only after this GET has been recorded, so the reason-less
        // submit below is tested against a loaded list.
        waitUntil("the reassign reasons", () -> !backend.requests("GET", "reassign-reason/1").isEmpty());

        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.select_reason_error_msg), ShadowToast.getTextOfLatestToast());

        // Position 2 skips the hint row and must map to the reason Closer engineer available.
        pick(form, R.id.reassign_reason_spinner, "the reasons", 2);
        submit(screen, form);
        JsonObject sent = sent(1002);
        assertEquals("re-assign", sent.get("state").getAsString());
        assertEquals("Closer engineer available", sent.get("reason").getAsString());
        // The tapped engineer is expected to be user id 8, sent as a string and stored on the
        // order as a number.
        assertEquals("8", sent.get("engineer_user_id").getAsString());
        // Waiting for the details screen to finish shows the reassign closed it before the stored
        // order is checked.
        waitUntil("the screen closing", screen::isFinishing);
        assertEquals(8, order(backend, 1002).get("engineer_user_id").getAsInt());
    }

    @Test
    public void escalateToTheServiceDeskWithTypedReason() {
        ServiceOrderDetailsActivity screen = ServiceOrderDetailsTest.open("SO-2025-1002", 1002);
        ServiceOrderReassignFormActivity form = form(screen, R.id.reassign_btn);
        tap(form.getWindow().getDecorView(), form.getString(R.string.reassign_service_desc));
        // Choosing this reason is expected to use the typed text below as the sent reason, instead
        // of the spinner label.
        pick(form, R.id.reassign_reason_spinner, "the reasons", 3); // "Others"
        ((TextInputLayout) form.findViewById(R.id.input_layout_reason)).getEditText().setText("Needs the desk");
        submit(screen, form);
        JsonObject sent = sent(1002);
        assertEquals("escalate", sent.get("state").getAsString());
        assertEquals("service_desk", sent.get("escalate_type").getAsString());
        assertEquals("Needs the desk", sent.get("reason").getAsString());
        // The escalate state is written asynchronously, so the stored order is polled until it
        // reads Escalated.
        waitUntil("the escalated order", () -> "Escalated".equals(order(backend, 1002).get("state").getAsString()));
    }

    @Test
    public void followUpToAVendorKeepsTheReason() {
        // The stored order is changed before its screen opens so the details load it in the
        // Resolved without part state, which this follow-up test needs.
        order(backend, 1003).addProperty("state", "Resolved without part");
        ServiceOrderDetailsActivity screen = ServiceOrderDetailsTest.open("SO-2025-1003", 1003);
        // The follow-up entry opens the same form class as reassign, with its own modes and reason
        // list.
        ServiceOrderReassignFormActivity form = form(screen, R.id.follow_up_btn);
        tap(form.getWindow().getDecorView(), form.getString(R.string.follow_up_vendor));
        pick(form, R.id.reassign_reason_spinner, "the escalate reasons", 1);
        // The second spinner lists vendors; position 2 must be the vendor sent as followup_id
        // v-32.
        pick(form, R.id.reassign_first_selection_spinner, "the vendors", 2);
        submit(screen, form);
        JsonObject sent = sent(1003);
        assertEquals("follow-up", sent.get("state").getAsString());
        assertEquals("vendor", sent.get("followup_type").getAsString());
        assertEquals("v-32", sent.get("followup_id").getAsString());
        assertEquals("Beyond field repair", sent.get("reason").getAsString());
        waitUntil("the order followed up", () -> "Follow up".equals(order(backend, 1003).get("state").getAsString()));
    }
}
