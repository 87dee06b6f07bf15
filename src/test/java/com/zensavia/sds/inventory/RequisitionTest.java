/*
 * Checks the requisitions list. Its rows show each request's status, and swiping a row either
 * warns or offers to cancel it. Cancelling sends a PUT. Two static helpers, also used by
 * RequisitionFormTest, find the ItemTouchHelper objects attached to a row's RecyclerView and fire
 * a finished left swipe through the helper's private callback, so no touch gestures are simulated.
 * The test appends a second requisition with status New to the backend store before building the
 * list, so both requests load together.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.feClockIn.ClockInTest;
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class RequisitionTest {

    /** The swipe helpers attached to the list holding this row. */
    static List<ItemTouchHelper> helpers(View row) {
        // The row must be a direct child of a RecyclerView, or this cast throws.
        RecyclerView list = (RecyclerView) row.getParent();
        List<ItemTouchHelper> out = new ArrayList<>();
        // ItemTouchHelper attaches itself as an item decoration, so scanning the decorations finds
        // every helper. Their count shows whether a refresh attached a second one.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                out.add((ItemTouchHelper) list.getItemDecorationAt(i));
            }
        }
        return out;
    }

    /** Swipes the row to the left, as ItemTouchHelper reports a finished swipe. */
    static void swipe(View row) throws ReflectiveOperationException {
        // mCallback is private, so it is read by reflection; only the first helper's callback is
        // used, and a list with no helper makes get(0) throw.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        RecyclerView list = (RecyclerView) row.getParent();
        ((ItemTouchHelper.Callback) callback.get(helpers(row).get(0))).onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT);
    }

    /** Groups by status; swiping a New one cancels it, swiping another only warns, and a refresh keeps one swipe helper. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsAndCancelsRequisitions() throws ReflectiveOperationException {
        Backend backend = Inv.login();
        // JsonParser reads leniently, which lets the single-quoted JSON through; add appends, so
        // this requisition sits at index 1.
        backend.store().getAsJsonObject("inventory").getAsJsonArray("requisitions").add(new JsonParser().parse(
                "{'req_id': 2, 'req_no': 'REQ-000002', 'req_status': 'New', 'qty': 1, 'ci_name': 'Receipt Printer T80',"
                        + " 'req_details': [{'ci_name': 'Receipt Printer T80', 'ci_model': 'T80', 'so_no': null, 'site_id': null,"
                        + " 'site_name': null, 'req_type': null}], 'requester_id': 7, 'organization_id': 1, 'source_location_id': 1}"));
        RequisitionActivity requisitions = Robolectric.buildActivity(RequisitionActivity.class).setup().get();
        View screen = requisitions.getWindow().getDecorView();
        // Both request numbers must be on screen before swiping, so both rows are laid out.
        waitUntil("the requisitions", () -> screenText(requisitions).contains("REQ-000002") && screenText(requisitions).contains("REQ-000001"));
        // The colour resolved by ClockInTest.resourceColour for this screen must equal this exact
        // ARGB value.
        assertEquals(0xFF0D47A1, ClockInTest.resourceColour(requisitions));

        // Swiping REQ-000001 only raises the req_delete_alert_msg warning; confirming it refreshes
        // the list, which must still show that row.
        swipe(Inv.row(screen, "REQ-000001"));
        AlertDialog warning = (AlertDialog) latestDialog();
        assertTrue(Inv.dialogText(warning).contains(requisitions.getString(R.string.req_delete_alert_msg)));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the refresh", () -> screenText(requisitions).contains("REQ-000001"));
        // After the refresh, the row's list must hold exactly one swipe helper; attaching again on
        // each refresh would make this 2.
        assertEquals(1, helpers(Inv.row(screen, "REQ-000001")).size());

        // REQ-000002, the New requisition added above, gets the cancel prompt instead of the
        // warning.
        swipe(Inv.row(screen, "REQ-000002"));
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertTrue(Inv.dialogText(prompt).contains(requisitions.getString(R.string.req_prompt)));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel is done once a PUT to the requisitions endpoint is recorded and the list
        // activity is finishing.
        waitUntil("the cancel", () -> !backend.requests("PUT", "v1/requisitions").isEmpty() && requisitions.isFinishing());
        // The PUT names its operation in the operation parameter.
        assertEquals("CANCEL_NEW_REQUISITION", backend.requests("PUT", "v1/requisitions").get(0).param("operation"));
        // Index 1 is the requisition appended above; the backend must now store it as Cancelled.
        JsonObject cancelled = backend.store().getAsJsonObject("inventory").getAsJsonArray("requisitions").get(1).getAsJsonObject();
        assertEquals("Cancelled", cancelled.get("req_status").getAsString());
    }
}
