/*
 * Drives the inventory home screen. It expects the inbound and unreturned counts, a reminder
 * dialog naming an unreturned faulty item, and exactly one GET of inbounds. A resume must raise a
 * new reminder that lists the item once. Pressing the reminder's positive button must set the
 * application-wide notify-once flag, and the inventory button must then open the listing.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import com.zensavia.sds.Application;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.InventoryHomepage.InventoryHomepageActivity;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InventoryHomeTest {

    /** Counter and reminder from the stand-in; a resume shows the same lines again, not twice; the inventory button opens the listing. */
    @Test
    public void countsAndRemindsOfOldFaultyItems() {
        Backend backend = Inv.login();
        // Clears the application-wide notify-once flag first; it lives outside the activity, and
        // while it is set the reminder is not expected to appear.
        Application.Companion.setUnreturnNotifyOnce(false);
        ActivityController<InventoryHomepageActivity> controller = Robolectric.buildActivity(InventoryHomepageActivity.class).setup();
        InventoryHomepageActivity home = controller.get();
        // The counter, the dialog and the GET are awaited together, so the size check below does
        // not run while the load is still in flight.
        waitUntil("the counter", () -> screenText(home).contains("Inbound: 1,Unreturned: 1") && latestDialog() != null
                && !backend.requests("GET", "v1/inbounds").isEmpty());
        Dialog first = latestDialog();
        assertTrue(Inv.dialogText(first), Inv.dialogText(first).contains("Barcode Scanner X2(SCN-X2-0001)"));
        assertEquals(1, backend.requests("GET", "v1/inbounds").size());

        controller.pause().resume();
        waitUntil("the reminder again", () -> latestDialog() != first);
        String again = Inv.dialogText(latestDialog());
        // Equal first and last indexes mean the serial is not listed twice, so the resumed
        // reminder did not append its lines to the earlier ones. The text itself is the failure
        // message.
        assertEquals(again, again.indexOf("SCN-X2-0001"), again.lastIndexOf("SCN-X2-0001"));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button has to set the notify-once flag to true; the wait polls until it
        // does.
        waitUntil("the reminder's end", () -> Boolean.TRUE.equals(Application.Companion.getUnreturnNotifyOnce()));

        home.findViewById(R.id.inventory_listing).performClick();
        next(home, InventoryListingActivity.class);
    }
}
