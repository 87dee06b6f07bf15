/*
 * Robolectric tests of the inventory item property screen run against the fake backend. The screen
 * is reached either from the listing by tapping an item's card or directly, with extras giving the
 * serial, status and org id. After the properties load, the condition spinner and update button
 * decide whether a PUT to v1/config-items is sent. That request updates the item in the store.
 * Leaving the screen is checked to release its presenter.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty.InventoryCiPropertyActivity;
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InventoryCiPropertyTest {

    /** Tapping an own item shows its properties; a new condition is sent and kept, then the listing opens again. */
    @Test
    public void changesTheCondition() {
        Backend backend = Inv.login();
        InventoryListingActivity listing = Robolectric.buildActivity(InventoryListingActivity.class).setup().get();
        waitUntil("the listing", () -> Inv.opened(listing).contains("PRN-T80-0001"));
        // Clicks the card view that belongs to this serial's row in the listing.
        Inv.within(listing.getWindow().getDecorView(), "PRN-T80-0001", R.id.ci_card).performClick();
        InventoryCiPropertyActivity property = next(listing, InventoryCiPropertyActivity.class);
        waitUntil("the properties", () -> screenText(property).contains("PN-4"));
        assertTrue(screenText(property).contains("Receipt Printer T80"));

        Spinner condition = property.findViewById(R.id.ci_condition_drop);
        assertEquals("Good", condition.getSelectedItem().toString());
        // Position 2 in this spinner is the condition "Faulty", as the request check below
        // confirms.
        condition.setSelection(2);
        // The update button only becomes enabled once the selection has changed, so the test waits
        // for it.
        waitUntil("the update button", () -> property.findViewById(R.id.update_btn).isEnabled());
        property.findViewById(R.id.update_btn).performClick();
        // The test waits for both the started listing and the recorded PUT, since either can come
        // first.
        waitUntil("the listing again", () -> shadowOf(property).peekNextStartedActivity() != null
                && !backend.requests("PUT", "v1/config-items").isEmpty());
        assertEquals("Faulty", backend.requests("PUT", "v1/config-items").get(0).param("ci_condition"));
        // The store itself now holds the new condition, not just the request.
        assertEquals("Faulty", Inv.item(backend, "PRN-T80-0001").get("ci_condition").getAsString());
        // Takes the started listing, showing that the update reopened it.
        next(property, InventoryListingActivity.class);
    }

    /** An item in transit, or without a condition, cannot be updated; leaving the screen releases it from its presenter and its requests. */
    @Test
    public void inTransitHasNoUpdate() {
        Inv.login();
        // The screen is opened directly with the three extras it reads, without going through the
        // listing.
        Intent intent = new Intent().putExtra("ciSn", "SCN-X2-0003").putExtra("cistatus", "InTransit").putExtra("org_id", 1);
        ActivityController<InventoryCiPropertyActivity> controller = Robolectric.buildActivity(InventoryCiPropertyActivity.class, intent).setup();
        InventoryCiPropertyActivity property = controller.get();
        waitUntil("the properties", () -> screenText(property).contains("SCN-X2-0003"));
        // An item in transit shows no update button at all.
        assertEquals(View.GONE, property.findViewById(R.id.update_btn).getVisibility());
        controller.pause().stop().destroy();
        // Destroying the screen detaches its view from the presenter.
        assertNull(property.presenter.getView());

        // an item without a condition sends none
        Backend backend = Backend.get();
        // The condition is removed from the store before this item's screen opens and loads it.
        Inv.item(backend, "PRN-T80-0001").remove("ci_condition");
        InventoryCiPropertyActivity unknown = Robolectric.buildActivity(InventoryCiPropertyActivity.class,
                new Intent().putExtra("ciSn", "PRN-T80-0001").putExtra("cistatus", "Available").putExtra("org_id", 1)).setup().get();
        waitUntil("the properties", () -> screenText(unknown).contains("PN-4"));
        unknown.findViewById(R.id.update_btn).performClick();
        // Settling lets any request the click could queue run before the check that none was sent.
        AppTestSupport.settle();
        assertTrue(backend.requests("PUT", "v1/config-items").isEmpty());
    }
}
