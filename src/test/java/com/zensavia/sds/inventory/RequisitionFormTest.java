/*
 * Drives the requisition form under Robolectric against the test backend. A shared helper opens
 * the form from the requisitions list and adds one item by taking the first real choice in each of
 * four selectors. One test submits that item and checks three things: the POST body, the record
 * the backend keeps, and that swiping the new request in a freshly built list offers to cancel it.
 * The other test removes the CI from the backend before submitting, expects the error dialog, then
 * swipes the item away and checks that an empty form posts nothing. Both tests call Inv.login
 * before any activity is built.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.inventory.InventoryTransferTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionActivity;
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm.RequisitionFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class RequisitionFormTest {

    /** Opens the form from the requisitions and adds one POS terminal from the organisation's source. */
    static RequisitionFormActivity formWithOneItem() {
        // setup() takes the activity through its lifecycle, so the request button is wired before
        // it is clicked.
        RequisitionActivity requisitions = Robolectric.buildActivity(RequisitionActivity.class).setup().get();
        requisitions.findViewById(R.id.request_btn).performClick();
        // The form is the activity that the request button's click starts, fetched through next
        // rather than built directly.
        RequisitionFormActivity form = next(requisitions, RequisitionFormActivity.class);
        View screen = form.getWindow().getDecorView();
        // Clicking add before anything is chosen must raise the compulsory-field toast, which
        // proves the add button checks its selectors first.
        form.findViewById(R.id.add_btn_container).performClick();
        assertEquals(form.getString(R.string.compulsary_field), ShadowToast.getTextOfLatestToast());

        // The four selectors are filled in this order, each with index 1 through the choose helper
        // shared with InventoryTransferTest.
        choose(screen, R.id.org_selection, 1);
        choose(screen, R.id.source_selection, 1);
        choose(screen, R.id.ci_name_selection, 1);
        choose(screen, R.id.model_selection, 1);
        form.findViewById(R.id.add_btn_container).performClick();
        // The add is not checked at once: the helper polls until the requested-items list's text
        // contains the CI name.
        waitUntil("the item", () -> screenText(form.findViewById(R.id.item_requested)).contains("POS Terminal A100"));
        // Once an item is in the list, the organisation selector is locked, so every line of one
        // request shares an organisation.
        assertFalse(form.findViewById(R.id.org_selection).isEnabled());
        return form;
    }

    /**
     * Clicks submit and confirms the latest dialog's positive button; the cast means the
     * confirmation must be an AlertDialog.
     */
    static void submit(RequisitionFormActivity form) {
        form.findViewById(R.id.submit_btn).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The requisition is posted, the stand-in keeps it as sent, and the list offers to cancel the new request. */
    @Test
    public void requestsAnItem() throws ReflectiveOperationException {
        // The backend returned by the login is used later to read recorded requests and the store
        // it keeps.
        Backend backend = Inv.login();
        RequisitionFormActivity form = formWithOneItem();
        // Asks the presenter directly for the CI's image; the wait accepts either the image view
        // or the web container becoming visible.
        form.presenter.loadCiImage("POS Terminal A100", 1);
        waitUntil("the CI image", () -> form.findViewById(R.id.ci_image).getVisibility() == View.VISIBLE
                || form.findViewById(R.id.web_container).getVisibility() == View.VISIBLE);
        submit(form);
        // Both conditions must hold: the form has finished and at least one POST to the
        // requisitions endpoint was recorded.
        waitUntil("the request", () -> form.isFinishing() && !backend.requests("POST", "v1/requisitions").isEmpty());
        JsonObject sent = backend.requests("POST", "v1/requisitions").get(0).json().getAsJsonObject();
        assertEquals(1, sent.get("organization_id").getAsInt());
        // The new requisition is the last one the backend keeps; with the seeded one plus this,
        // that is index 1.
        JsonArray kept = backend.store().getAsJsonObject("inventory").getAsJsonArray("requisitions");
        assertEquals("POS Terminal A100", kept.get(kept.size() - 1).getAsJsonObject().get("ci_name").getAsString());
        JsonObject line = kept.get(kept.size() - 1).getAsJsonObject().getAsJsonArray("req_details").get(0).getAsJsonObject();
        // The quantity sent for the first item must equal the one stored in the first req_details
        // line, compared as JSON elements.
        assertEquals(sent.getAsJsonArray("items").get(0).getAsJsonObject().get("qty"), line.get("qty"));

        // A new list activity is built so it loads from the backend again and includes the request
        // just sent.
        RequisitionActivity list = Robolectric.buildActivity(RequisitionActivity.class).setup().get();
        waitUntil("the new request", () -> screenText(list).contains("REQ-000002"));
        // Swiping the new request's row must bring up the cancel prompt, since a just-sent request
        // can still be cancelled.
        RequisitionTest.swipe(Inv.row(list.getWindow().getDecorView(), "REQ-000002"));
        assertTrue(Inv.dialogText(latestDialog()).contains(list.getString(R.string.req_prompt)));
    }

    /** A CI the server no longer knows is refused (422); a swiped item is removed, and nothing left cannot be sent. */
    @Test
    public void refusesUnknownCisAndEmptyRequests() throws ReflectiveOperationException {
        Backend backend = Inv.login();
        RequisitionFormActivity form = formWithOneItem();
        // Drops the first CI name from the backend after it was chosen, so the server refuses the
        // submit.
        backend.store().getAsJsonObject("inventory").getAsJsonArray("ci_names").remove(0);
        submit(form);
        // Waits for the error dialog and a recorded POST together, proving the refusal came from a
        // real request.
        waitUntil("the refusal", () -> Inv.dialogText(latestDialog()).contains(form.getString(R.string.error_page_requisiton_form))
                && !backend.requests("POST", "v1/requisitions").isEmpty());

        // Swipes the item's row inside the requested-items list, not the requisitions list.
        RequisitionTest.swipe(Inv.row(form.findViewById(R.id.item_requested), "POS Terminal A100"));
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertTrue(Inv.dialogText(prompt).contains(form.getString(R.string.remove_item_prompt)));
        // Confirming the remove prompt clears the row; the wait checks that the CI name is gone
        // from the list text.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the removal", () -> !screenText(form.findViewById(R.id.item_requested)).contains("POS Terminal A100"));
        // With no items left, submit shows the at-least-one-item toast, and the POST count stays
        // at the single refused request.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.atleast_1_item), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests("POST", "v1/requisitions").size());
    }
}
