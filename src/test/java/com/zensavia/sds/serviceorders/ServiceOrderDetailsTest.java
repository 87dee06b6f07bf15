/*
 * Drives the service-order details screen under Robolectric against an in-process backend that
 * records each request and keeps a mutable JSON store of orders and users. setUp stores a login
 * and copies the first user's time zone into the repository. A test may then edit an order in the
 * store before open() builds the screen from an intent and polls until the order number appears.
 * The test presses the primary action and fills or confirms dialogs through setEta, dialogWith and
 * confirm. It waits until the button label and the recorded POST both change, then checks the
 * request body and the order's new state in the store.
 */
package com.zensavia.sds.serviceorders;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.order;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service-order details screen and its status actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderDetailsTest {
    /**
     * Assigned in setUp before every test; tests edit its store before calling open(), so the
     * screen loads the edited order.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        // Runs before each test, so every screen opens logged in and with the engineer's time zone
        // already in the repository.
        login(backend);
    }

    /** Stores the login and, as the app's login does, the engineer's time zone. */
    static void login(Backend backend) {
        AppTestSupport.storeLogin();
        // Reads users[0].profile.timezone from the backend store;
        // firstOpeningCountsDownFromThisOrganisationsTime formats its resolve time in this same
        // zone.
        com.zensavia.sds.Application.Companion.getComponent().repository().setTimezoneString(
                backend.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("profile").get("timezone").getAsString());
    }

    /** Opens the details as a deep link does, and waits until the order is shown. */
    static ServiceOrderDetailsActivity open(String soNo, int id) {
        // The host activity only supplies the Context that getIntent needs to build the deep-link
        // intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceOrderDetailsActivity screen = Robolectric.buildActivity(ServiceOrderDetailsActivity.class,
                ServiceOrderDetailsActivity.Companion.getIntent(host, soNo, id)).setup().get();
        try {
            // The order number appearing on screen is the sign that the order has loaded;
            // waitUntil fails with an AssertionError if it never appears.
            waitUntil("the order " + soNo, () -> screenText(screen).contains(soNo));
        } catch (AssertionError e) {
            // On a timeout, prints the recorded requests, the screen text and the top dialog's
            // text, then rethrows so that the test still fails.
            System.out.println("REQUESTS " + Backend.get().requests() + "\nSCREEN " + screenText(screen)
                    + "\nDIALOG " + (latestDialog() == null ? null : screenText(latestDialog().getWindow().getDecorView())));
            throw e;
        }
        return screen;
    }


    /**
     * The label names the next status action the order offers, so tests read it as the screen's
     * view of the order's state, for example accept for a new order and en_route once it is
     * accepted.
     */
    static String primary(Activity screen) {
        return ((Button) screen.findViewById(R.id.primary_action_btn)).getText().toString();
    }

    /** Fills the ETA dialog with a date two days ahead (ahead in any time zone) and presses its button. */
    static void setEta(Dialog dialog) {
        // Only day, month and year are filled; the hour fields keep what the dialog or the test
        // already put there. Calendar months count from 0, hence the +1, and adding days rolls
        // over a month or year end, so 30 December becomes 1 January of the following year.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 2);
        ((TextInputLayout) dialog.findViewById(R.id.input_layout_day)).getEditText().setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        ((TextInputLayout) dialog.findViewById(R.id.input_layout_month)).getEditText().setText(String.valueOf(c.get(Calendar.MONTH) + 1));
        ((TextInputLayout) dialog.findViewById(R.id.input_layout_year)).getEditText().setText(String.valueOf(c.get(Calendar.YEAR)));
        dialog.findViewById(R.id.set_eta_btn).performClick();
    }

    /** The last dialog still showing that shows this text. */
    static Dialog dialogWith(String text) {
        // Dismissed dialogs stay in this list, so isShowing filters them out.
        List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so the most recent matching dialog wins when several
        // show the same text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // A platform AlertDialog's message is read through its shadow; other dialogs
            // contribute an empty string and are matched on their view text only.
            String message = d instanceof android.app.AlertDialog
                    ? String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage()) : "";
            if (d.isShowing() && (message + screenText(d.getWindow().getDecorView())).contains(text)) {
                return shown.get(i);
            }
        }
        // Throws instead of returning null, so a caller that polls must catch the AssertionError,
        // as enRouteRefusedShowsTheServersMessage does.
        throw new AssertionError("no dialog shows " + text);
    }

    static void confirm() {
        // Presses the positive button of the newest dialog, whether or not it is still showing.
        confirm(latestDialog());
    }

    static void confirm(Dialog d) {
        // The appcompat and platform AlertDialog classes are unrelated, so each needs its own
        // cast; any other Dialog type fails with a ClassCastException.
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void detailsShowTheOrderAndAcceptSendsTheEta() {
        // Order 1001 is new in the store, so the screen offers accept.
        ServiceOrderDetailsActivity screen = open("SO-2025-1001", 1001);
        String text = screenText(screen);
        for (String shown : new String[] {"POS terminal 2 does not power on", "Acme Store Bangsar",
                "12 Jalan Telawi, Bangsar, Kuala Lumpur", "INC-2025-0501", "Lim Wei", "Tan Mei Ling"}) {
            assertTrue(shown + " in\n" + text, text.contains(shown));
        }
        assertEquals(screen.getString(R.string.accept), primary(screen));

        screen.findViewById(R.id.primary_action_btn).performClick();
        Dialog eta = latestDialog();
        ((TextInputLayout) eta.findViewById(R.id.input_layout_hour)).getEditText().setText("24");
        // An hour of 24 is out of range, and the hour field shows the invalid_val error as soon as
        // it is typed.
        assertEquals(screen.getString(R.string.invalid_val),
                ((TextInputLayout) eta.findViewById(R.id.input_layout_hour)).getError().toString());
        ((TextInputLayout) eta.findViewById(R.id.input_layout_hour)).getEditText().setText("10");
        ((TextInputLayout) eta.findViewById(R.id.input_layout_day)).getEditText().setText("31");
        ((TextInputLayout) eta.findViewById(R.id.input_layout_month)).getEditText().setText("4");
        ((TextInputLayout) eta.findViewById(R.id.input_layout_year)).getEditText().setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        // April has 30 days, so day 31 keeps the set button disabled; the year is set one ahead so
        // that only the day can make the date invalid.
        assertFalse("31 April is no date", eta.findViewById(R.id.set_eta_btn).isEnabled());
        // setEta overwrites day, month and year with a valid date two days ahead but keeps hour
        // 10, which the final check reads back.
        setEta(eta);
        confirm(); // the date is after the SLA
        // Waits for both the new label and the recorded request, since either one can come first.
        waitUntil("the accepted order", () -> primary(screen).equals(screen.getString(R.string.en_route))
                && !backend.requests("POST", "so/change-status/1001").isEmpty());

        List<RecordedRequest> sent = backend.requests("POST", "so/change-status/1001");
        // Exactly one change-status request means that accepting sent no duplicate.
        assertEquals(1, sent.size());
        assertEquals("accept", sent.get(0).json().getAsJsonObject().get("state").getAsString());
        assertEquals("Accepted", order(backend, 1001).get("state").getAsString());
        // The stored ETA keeps the hour typed before setEta, so its time part starts with 10.
        assertTrue(order(backend, 1001).get("eta").getAsString().contains(" 10:"));
    }

    @Test
    public void enRouteSendsTheEtaAndNavigatesToTheSite() {
        ServiceOrderDetailsActivity screen = open("SO-2025-1002", 1002);
        // Order 1002 is already accepted in the store, so the next action offered is en_route.
        assertEquals(screen.getString(R.string.en_route), primary(screen));
        screen.findViewById(R.id.primary_action_btn).performClick();
        setEta(latestDialog());
        confirm(); // after the SLA
        waitUntil("the order en route", () -> primary(screen).equals(screen.getString(R.string.check_in))
                && !backend.requests("POST", "so/change-status/1002").isEmpty());
        assertEquals("en-route", backend.requests("POST", "so/change-status/1002").get(0).json().getAsJsonObject().get("state").getAsString());
        assertEquals("Enroute", order(backend, 1002).get("state").getAsString());

        // After the status change, a dialog naming the site offers navigation; confirming it
        // starts a map view of the site's coordinates.
        confirm(dialogWith("Acme Store Cheras")); // the navigate dialog
        // Runs the posted work so that the started intent is recorded before it is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent maps = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo:0,0?q=3.0854,101.7426", maps.getDataString());
    }

    @Test
    public void enRouteRefusedShowsTheServersMessage() {
        // Putting order 1003 en route makes the server refuse a second en-route for 1002 and
        // return this message.
        order(backend, 1003).addProperty("state", "Enroute");
        ServiceOrderDetailsActivity screen = open("SO-2025-1002", 1002);
        screen.findViewById(R.id.primary_action_btn).performClick();
        setEta(latestDialog());
        confirm();
        // dialogWith throws until the error dialog shows, so the AssertionError is turned into
        // false to keep polling.
        waitUntil("the en-route error", () -> {
            try {
                return dialogWith("You are already en route to SO-2025-1003.") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // The refused change leaves order 1002 in its previous state.
        assertEquals("Accepted", order(backend, 1002).get("state").getAsString());
    }

    @Test
    public void checkInAfterTheWarning() {
        // An en-route order offers check-in, which first shows a warning dialog naming the site;
        // the request is sent only after that dialog is confirmed.
        order(backend, 1002).addProperty("state", "Enroute");
        ServiceOrderDetailsActivity screen = open("SO-2025-1002", 1002);
        screen.findViewById(R.id.primary_action_btn).performClick();
        confirm(dialogWith("Acme Store Cheras"));
        waitUntil("the checked-in order", () -> primary(screen).equals(screen.getString(R.string.resolve))
                && !backend.requests("POST", "so/change-status/1002").isEmpty());
        assertEquals("check-in", backend.requests("POST", "so/change-status/1002").get(0).json().getAsJsonObject().get("state").getAsString());
        assertEquals("Checked in", order(backend, 1002).get("state").getAsString());
    }

    @Test
    public void modifyEtaUpdatesTheOrder() {
        ServiceOrderDetailsActivity screen = open("SO-2025-1002", 1002);
        // The modify-ETA link sends so/update rather than change-status and leaves the primary
        // action as it is.
        screen.findViewById(R.id.modify_eta_tv).performClick();
        setEta(latestDialog());
        confirm();
        // Waits until the stored order holds a non-null eta, not only until the request is
        // recorded.
        waitUntil("the ETA update", () -> !backend.requests("POST", "so/update/1002").isEmpty() && order(backend, 1002).has("eta")
                && !order(backend, 1002).get("eta").isJsonNull());
        assertTrue(backend.requests("POST", "so/update/1002").get(0).body().contains("eta"));
    }

    @Test
    public void resumeSendsTheEta() {
        // An order on hold offers resume, which asks for a new ETA and puts the order back en
        // route, so the next action is check-in.
        order(backend, 1002).addProperty("state", "On hold");
        ServiceOrderDetailsActivity screen = open("SO-2025-1002", 1002);
        assertEquals(screen.getString(R.string.resume), primary(screen));
        screen.findViewById(R.id.primary_action_btn).performClick();
        setEta(latestDialog());
        confirm();
        waitUntil("the resumed order", () -> primary(screen).equals(screen.getString(R.string.check_in))
                && !backend.requests("POST", "so/change-status/1002").isEmpty());
        assertEquals("resume", backend.requests("POST", "so/change-status/1002").get(0).json().getAsJsonObject().get("state").getAsString());
        assertEquals("Enroute", order(backend, 1002).get("state").getAsString());
    }

    @Test
    public void checkOutAfterTheWarning() {
        // A resolved order whose on-site resolve time lies far in the past has no check-out lock
        // left, so the button offers check-out.
        order(backend, 1003).addProperty("state", "Resolved without part");
        order(backend, 1003).addProperty("resolve_on_site", "2025-01-15 10:00:00");
        ServiceOrderDetailsActivity screen = open("SO-2025-1003", 1003);
        // The label is polled rather than read once after open().
        waitUntil("the check-out button", () -> primary(screen).equals(screen.getString(R.string.check_out)));
        screen.findViewById(R.id.primary_action_btn).performClick();
        // Check-out first shows a warning dialog; the request is sent only after its positive
        // button is pressed.
        confirm();
        waitUntil("the check-out", () -> !backend.requests("POST", "so/change-status/1003").isEmpty());
        assertEquals("check-out", backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject().get("state").getAsString());
        assertEquals("Checked out", order(backend, 1003).get("state").getAsString());
    }

    @Test
    public void mobilisationSendsMileageAndTollAndGoesBack() {
        // A checked-out order offers mobilisation, which opens a dialog for mileage and fees.
        order(backend, 1003).addProperty("state", "Checked out");
        ServiceOrderDetailsActivity screen = open("SO-2025-1003", 1003);
        assertEquals(screen.getString(R.string.mobilisation), primary(screen));
        screen.findViewById(R.id.primary_action_btn).performClick();
        Dialog fees = latestDialog();
        ((android.widget.EditText) fees.findViewById(R.id.mileage_go_et)).setText("12.");
        ((android.widget.EditText) fees.findViewById(R.id.go_fee_et)).setText("5.5");
        ((android.widget.EditText) fees.findViewById(R.id.lodging_fee_et)).setText("30");
        // The go mileage typed as "12." is sent without its trailing point, as "12".
        fees.findViewById(R.id.mileage_return_ok).performClick();
        // Submitting the fees also finishes the screen, so the wait covers both the closing and
        // the request.
        waitUntil("the screen closing", () -> screen.isFinishing() && !backend.requests("POST", "so/change-status/1003").isEmpty());
        JsonObject sent = backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject();
        assertEquals("check-out-2", sent.get("state").getAsString());
        assertEquals("12", sent.get("mileage_go").getAsString());
        assertEquals("Checked out 2", order(backend, 1003).get("state").getAsString());
    }

    @Test
    public void mobilisationBillingFeesTakeADecimalPointFirst() {
        order(backend, 1003).addProperty("state", "Checked out");
        // With this country_id on both the incident's site and the order's site, the fees dialog
        // shows its billing fields, which the mobilisation test above does not use.
        order(backend, 1003).getAsJsonObject("incident").getAsJsonObject("site").addProperty("country_id", 44);
        order(backend, 1003).getAsJsonObject("so_site").addProperty("country_id", 44);
        ServiceOrderDetailsActivity screen = open("SO-2025-1003", 1003);
        screen.findViewById(R.id.primary_action_btn).performClick();
        Dialog fees = latestDialog();
        android.widget.EditText go = fees.findViewById(R.id.billing_return_transport_go_et);
        // A lone decimal point typed first is turned into "0.".
        go.setText(".");
        assertEquals("0.", go.getText().toString());
        go.setText("5.5");
        fees.findViewById(R.id.billing_return_ok).performClick();
        waitUntil("the check-out 2", () -> !backend.requests("POST", "so/change-status/1003").isEmpty());
        // The fee typed as 5.5 is sent with two decimals, as "5.50".
        assertEquals("5.50", backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject().get("transport_fee").getAsString());
    }

    /** The first opening locks check-out by this order's organisation's time, not by one stored before. */
    @Test
    public void firstOpeningCountsDownFromThisOrganisationsTime() {
        repository().setCheckoutTimer(900_000L); // another organisation's 15 minutes
        order(backend, 1003).addProperty("state", "Resolved without part");
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(java.util.TimeZone.getTimeZone(repository().getTimezoneString()));
        // The resolve time is 1,200,000 ms, or 20 minutes, before now, formatted in the engineer's
        // zone so that the app reads back the same instant.
        order(backend, 1003).addProperty("resolve_on_site", format.format(new java.util.Date(System.currentTimeMillis() - 1_200_000)));
        ServiceOrderDetailsActivity screen = open("SO-2025-1003", 1003);
        String timer = screen.getString(R.string.check_out_timer_text);
        waitUntil("the countdown", () -> primary(screen).startsWith(timer));
        // Nine or ten minutes left after 20 have passed means a lock of about 30 minutes, taken
        // from this order's organisation; the stored 15 minutes would have ended 5 minutes ago and
        // shown no countdown.
        assertTrue(primary(screen), primary(screen).matches(java.util.regex.Pattern.quote(timer) + " (09|10):\\d\\d"));
        // While the countdown runs, the primary button stays disabled.
        assertFalse(screen.findViewById(R.id.primary_action_btn).isEnabled());
    }

    static com.zensavia.sds.common.IRepository repository() {
        // The same repository that login() writes the time zone into.
        return com.zensavia.sds.Application.Companion.getComponent().repository();
    }

    @Test
    public void reminderSetsTheAlarmAndRefusesAPastTime() {
        ServiceOrderDetailsActivity screen = open("SO-2025-1002", 1002);
        android.app.AlarmManager alarms = (android.app.AlarmManager) screen.getSystemService(android.content.Context.ALARM_SERVICE);
        screen.findViewById(R.id.more_action_btn).performClick();
        latestDialog().findViewById(R.id.remind_btn).performClick();
        // Runs the posted work so that the reminder options dialog is showing before its hour
        // button is pressed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Taken before the click, so a one-hour alarm must trigger between before plus one hour
        // and now plus one hour.
        long before = System.currentTimeMillis();
        latestDialog().findViewById(R.id.hour_1_btn).performClick();
        long at = org.robolectric.Shadows.shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at >= before + 3_600_000 && at <= System.currentTimeMillis() + 3_600_000);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.remind_setted, "").trim()));

        screen.findViewById(R.id.more_action_btn).performClick();
        latestDialog().findViewById(R.id.remind_btn).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Choosing another time opens the same day/month/year dialog layout that the ETA uses.
        latestDialog().findViewById(R.id.other_btn).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Calendar c = Calendar.getInstance();
        // Yesterday's date, with month and year rollover handled by Calendar.
        c.add(Calendar.DAY_OF_MONTH, -1);
        Dialog eta = latestDialog();
        ((TextInputLayout) eta.findViewById(R.id.input_layout_day)).getEditText().setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        ((TextInputLayout) eta.findViewById(R.id.input_layout_month)).getEditText().setText(String.valueOf(c.get(Calendar.MONTH) + 1));
        ((TextInputLayout) eta.findViewById(R.id.input_layout_year)).getEditText().setText(String.valueOf(c.get(Calendar.YEAR)));
        eta.findViewById(R.id.set_eta_btn).performClick();
        // dialogWith throws if no dialog shows the past-date error, so this call alone asserts it.
        dialogWith(screen.getString(R.string.invalid_date_in_past_reminder));
        // Only the one-hour alarm set earlier is scheduled; the past date added none.
        assertEquals(1, org.robolectric.Shadows.shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void contactsRatingAndHandOffsOpenTheirScreens() {
        // Gives the incident a known number so that the incident screen can be checked for it.
        order(backend, 900).getAsJsonObject("incident").addProperty("incident_no", "I-2024-0410");
        ServiceOrderDetailsActivity screen = open("SO-2024-0900", 900);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        // Parallel arrays: pressing the i-th button must start a dial intent for the i-th number.
        int[] buttons = {R.id.branch_owner_numbers_group, R.id.branch_owner_numbers_group2, R.id.branch_reporter_numbers_group};
        String[] numbers = {"tel:+60 3-5555 0101", "tel:+60 12-555 0101", "tel:+60 12-555 0199"};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            android.content.Intent dial = shadow.getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
            assertEquals(numbers[i], dial.getDataString());
        }

        screen.findViewById(R.id.so_rating_comment).performClick();
        // The rating comment opens a ServiceRatingDetailDialog that shows the stored rating
        // comment.
        assertTrue(dialogWith("Quick and clean") instanceof com.zensavia.sds.dialogs.ServiceRatingDetailDialog);

        screen.findViewById(R.id.incident_no_tv).performClick();
        Activity incident = AppTestSupport.next(screen, com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail.IncidentDetailActivity.class);
        assertTrue(screenText(incident), screenText(incident).contains("SO-2024-0900"));
        assertTrue(screenText(incident).contains("I-2024-0410"));

        // The timeline menu item opens the incident chat activity.
        shadow.clickMenuItem(R.id.action_timeline);
        AppTestSupport.next(screen, com.zensavia.sds.mvp.timelinechat.IncidentChatActivity.class);
        // Each entry of the more menu is found by its title in the list dialog, and must open the
        // activity at the same index in opened.
        String[] entries = {screen.getString(R.string.so_related_title), screen.getString(R.string.past_so_title)};
        Class<?>[] opened = {com.zensavia.sds.mvp.knowledgeBaseSoRelated.KnowledgeBaseSoRelatedActivity.class,
                com.zensavia.sds.mvp.pastSO.PastServiceOrderActivity.class};
        for (int i = 0; i < entries.length; i++) {
            shadow.clickMenuItem(R.id.action_more);
            android.app.AlertDialog options = (android.app.AlertDialog) latestDialog();
            android.widget.ListView list = options.getListView();
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                if (entries[i].equals(list.getAdapter().getItem(row))) {
                    list.performItemClick(list.getChildAt(row), row, row);
                }
            }
            // Runs the posted item click so that the started activity is recorded.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(opened[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }
}
