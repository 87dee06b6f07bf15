/*
 * Resolves order 1003 with parts on a site without inventory. First it checks that the parts
 * checkbox blocks submit while no part is listed. It then adds two parts through the replace-parts
 * form, edits the first, deletes the second and resolves. The sent parts list must hold only the
 * edited part. part and tapOnPart work on the form's parts list, which is laid out again after
 * each change so its rows exist.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.resolve.ResolveOnSiteTest.checkedIn;
import static com.zensavia.sds.resolve.ResolveOnSiteTest.checkedInOrder;
import static com.zensavia.sds.resolve.ResolveOnSiteTest.details;
import static com.zensavia.sds.resolve.ResolveOnSiteTest.openResolve;
import static com.zensavia.sds.resolve.ResolveOnSiteTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsFormActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resolve with parts on a site without inventory, through the replace-parts form. */
@RunWith(RobolectricTestRunner.class)
public class ResolveWithPartsTest {

    /** Fills the replace-parts form the last tap opened (faulty, then replacement) and hands its part back. */
    static void part(ServiceOrderResolveFormActivity form, String faulty, String replacement) {
        // The started intent is only peeked, so next can still find the activity; receiveResult
        // later needs this same intent.
        Intent opened = shadowOf(form).peekNextStartedActivityForResult().intent;
        ServiceOrderReplacePartsFormActivity parts = next(form, ServiceOrderReplacePartsFormActivity.class);
        type(parts, R.id.input_layout_faulty_part_name, faulty);
        type(parts, R.id.input_layout_faulty_part_serial, faulty + "-SN");
        // The first submit accepts the faulty part and moves on to the replacement fields. The
        // second submit returns the finished part, so the order of these steps matters.
        parts.findViewById(R.id.submit_btn).performClick();
        type(parts, R.id.input_layout_replacment_part_name, replacement);
        type(parts, R.id.input_layout_replacment_part_serial, replacement + "-SN");
        parts.findViewById(R.id.submit_btn).performClick();
        assertTrue(parts.isFinishing());
        shadowOf(form).receiveResult(opened, Activity.RESULT_OK, shadowOf(parts).getResultIntent());
        // The list is laid out again so the new rows exist for screenText and tapOnPart.
        RecyclerView list = form.findViewById(R.id.parts_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    /** Taps Edit or Delete on the header of part n (1-based). */
    static void tapOnPart(ServiceOrderResolveFormActivity form, int n, int action) {
        // Counts matching buttons that are shown, row by row. Rows without the button, or where it
        // is hidden, are skipped, so the n-th shown button belongs to part n.
        RecyclerView list = form.findViewById(R.id.parts_recycler_view);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View button = list.getChildAt(i).findViewById(action);
            if (button != null && button.isShown() && ++seen == n) {
                button.performClick();
                return;
            }
        }
        // Fails when fewer than n part headers show the requested button.
        throw new AssertionError("no part " + n);
    }

    @Test
    public void addsEditsDeletesPartsAndResolvesWithThem() {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        ServiceOrderDetailsActivity details = details(checkedInOrder(backend, 1, 0));
        ServiceOrderResolveFormActivity form = openResolve(details);
        type(form, R.id.input_layout_action_taken, "Swapped the power supply");
        ((CheckBox) form.findViewById(R.id.parts_cb)).setChecked(true);
        // The parts checkbox is checked while no part is listed, so submit is refused with a toast
        // and the form stays open.
        form.findViewById(R.id.resolve_btn).performClick();
        assertEquals(form.getString(R.string.cannot_submit_without_parts), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        form.findViewById(R.id.add_parts_btn).performClick();
        part(form, "Old PSU", "New PSU");
        form.findViewById(R.id.add_parts_btn).performClick();
        part(form, "Old fan", "New fan");
        assertTrue(screenText(form).contains("Old fan"));

        // Edit on part 1 opens the replace-parts form again, and part() refills it with a new
        // replacement name.
        tapOnPart(form, 1, R.id.section_edit_tv);
        part(form, "Old PSU", "PSU 2");
        // Delete on part 2 only asks for confirmation; the part stays listed until the positive
        // button is pressed.
        tapOnPart(form, 2, R.id.section_delete_tv);
        AlertDialog confirm = (AlertDialog) latestDialog();
        assertEquals(form.getString(R.string.delete_parts_confirmation_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the deletion before the list is laid out and read again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = form.findViewById(R.id.parts_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        String shown = screenText(form);
        // The full screen text is the assertion message, so a failure shows what was listed.
        assertTrue(shown, shown.contains("PSU 2") && !shown.contains("Old fan") && !shown.contains("New PSU"));

        form.findViewById(R.id.resolve_btn).performClick();
        assertTrue(form.isFinishing());
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitUntil("the resolve", () -> !backend.requests("POST", "so/change-status/1003").isEmpty());
        JsonObject sent = backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject();
        assertEquals("resolve-with-part", sent.get("state").getAsString());
        // The parts field holds a JSON string, so it is parsed a second time to reach the array.
        JsonArray parts = new JsonParser().parse(sent.get("parts").getAsString()).getAsJsonArray();
        assertEquals(1, parts.size());
        // Part 1 was edited, so its faulty serial stays unchanged while its replacement serial
        // changes.
        assertEquals("Old PSU-SN", parts.get(0).getAsJsonObject().get("old_part_serial").getAsString());
        assertEquals("PSU 2-SN", parts.get(0).getAsJsonObject().get("new_part_serial").getAsString());
        assertEquals("Resolved with part", checkedIn(backend).get("state").getAsString());
    }
}
