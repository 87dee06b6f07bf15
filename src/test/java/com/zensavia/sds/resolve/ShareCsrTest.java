/*
 * Shares the CSR of order 900 through the toolbar's more menu. An invalid address is answered with
 * the format toast and a new prompt, and a valid address then sends the CSR email. send and edit
 * find the prompt's field by walking the dialog's views; ManualSignOffTest uses them too.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Share the CSR of a checked-out order from the toolbar's more. */
@RunWith(RobolectricTestRunner.class)
public class ShareCsrTest {

    /** Types the address into the prompt's field and presses Send. */
    static AlertDialog send(String email) {
        // The latest dialog is assumed to be the prompt. It is returned so the caller can check
        // whether a new prompt replaced it.
        AlertDialog dialog = (AlertDialog) latestDialog();
        edit(dialog.getWindow().getDecorView()).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's posted work, such as the format check and its toast, before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * A depth-first search that returns the first EditText found in child order, or null when the
     * tree has none.
     */
    static EditText edit(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void asksAgainForAnInvalidAddressThenSendsTheCsr() {
        Backend backend = AppTestSupport.backend();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2024-0900", 900);
        shadowOf(details).clickMenuItem(R.id.action_more);
        AlertDialog options = (AlertDialog) latestDialog();
        // Item 1 of the more-options list is Share CSR.
        shadowOf(options).clickOnItem(1); // Share CSR
        AlertDialog first = send("not-an-address");
        assertEquals(details.getString(R.string.email_format_error), ShadowToast.getTextOfLatestToast());
        // A different dialog is now the latest, showing that the invalid address brought up a new
        // prompt.
        assertNotSame(first, latestDialog());
        send("dealer@shop.example");

        waitUntil("the CSR sent", () -> details.getString(R.string.csr_email_success).equals(ShadowToast.getTextOfLatestToast())
                && !backend.requests("POST", "service-order/csr/email").isEmpty());
        // Only one email request is recorded, so the invalid address sent nothing.
        assertEquals(1, backend.requests("POST", "service-order/csr/email").size());
        assertEquals("dealer@shop.example", AppTestSupport.order(backend, 900).getAsJsonArray("csr_emails").get(0).getAsString());
    }
}
