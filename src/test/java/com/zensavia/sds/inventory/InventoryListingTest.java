package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import com.zensavia.sds.R;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer.InventoryTransferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventoryListingTest {

    /** Own items per organisation (one in transit, not selectable), search at any level, selection enabling Transfer, another engineer's items without transfer. */
    @Test
    public void listsSearchesSelectsAndBrowsesAnotherEngineer() {
        Inv.item(Inv.login(), "SCN-X2-0001").addProperty("ci_status", "InTransit");
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        waitUntil("the listing", () -> screenText(listing).contains("PRN-T80-0001"));
        String shown = screenText(listing);
        assertTrue(shown, shown.contains("Acme Retail") && shown.contains("POS-A100-0001") && shown.contains("SCN-X2-0001"));
        View inTransit = Inv.row(listing.getWindow().getDecorView(), "SCN-X2-0001");
        assertEquals(View.VISIBLE, inTransit.findViewById(R.id.intransit_layout).getVisibility());
        assertEquals(View.GONE, inTransit.findViewById(R.id.select_CB).getVisibility());
        View transfer = listing.findViewById(R.id.transfer_btn);
        assertFalse(transfer.isEnabled());

        EditText search = listing.findViewById(R.id.input_search_et);
        search.setText("fan-0");
        waitUntil("the search", () -> !screenText(listing).contains("PRN-T80-0001"));
        assertTrue(screenText(listing).contains("POS-A100-0001"));
        search.setText("f");
        waitUntil("the whole list", () -> screenText(listing).contains("PRN-T80-0001"));

        Inv.within(listing.getWindow().getDecorView(), "POS-A100-0001", R.id.select_CB).performClick();
        assertTrue(transfer.isEnabled());
        transfer.performClick();
        next(listing, InventoryTransferActivity.class);

        listing.findViewById(R.id.profile_img).performClick();
        Dialog choose = latestDialog();
        waitUntil("the team", () -> Inv.dialogText(choose).contains("Siti Nurhaliza"));
        Inv.row(choose.getWindow().getDecorView(), "Siti Nurhaliza").performClick();
        choose.findViewById(R.id.working_schedule_set_userlist_ok_btn).performClick();
        waitUntil("her items", () -> screenText(listing).contains("SCN-X2-0002"));
        assertFalse(screenText(listing).contains("PRN-T80-0001"));
        assertEquals(View.GONE, transfer.getVisibility());
    }
}
