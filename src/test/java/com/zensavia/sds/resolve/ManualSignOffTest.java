/*
 * Drives manual sign-off end to end under Robolectric. It first opens the sign-off screen with no
 * saved signature and expects the alert toast. It then saves a default signature through the app's
 * repository, reopens the screen, and fills the dealer name and IC. Submitting without a dealer
 * signature is refused, so a signature is supplied next. The CSR email prompt is then answered,
 * and the test checks the recorded requests and the stored order. The signature is saved before
 * the second screen is opened, and that screen waits until the signature shows.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.manualSignOff.ManualSignOffActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Manual sign-off from the details, then the CSR email; the details reload the sign-off status. */
@RunWith(RobolectricTestRunner.class)
public class ManualSignOffTest {

    @Test
    public void signsOffWithTheSavedSignatureAndReportsSuccess() throws Exception {
        Backend backend = AppTestSupport.backend();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2024-0900", 900);
        details.showSignOffScreen(); // the more-options entry
        ManualSignOffActivity unsigned = next(details, ManualSignOffActivity.class);
        // The first screen opens before any signature exists, so the only expected reaction is the
        // default-sign toast. The screen is finished so that it does not linger under the second
        // one.
        waitUntil("the alert to set a signature", () -> unsigned.getString(R.string.default_sign_alert).equals(ShadowToast.getTextOfLatestToast()));
        unsigned.finish();

        // the engineer saves a default signature, as the profile screen does
        File sign = new File(details.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(sign)) {
            // A blank 20x10 ARGB bitmap, compressed as PNG at quality 100, gives a real image file
            // to upload as the default signature.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // blockingFirst waits for the save's first emission, so the signature is stored before the
        // sign-off screen is opened again.
        com.zensavia.sds.Application.Companion.getComponent().repository().apiSubmitDefSign("7", sign.getPath()).blockingFirst();
        details.showSignOffScreen();
        ManualSignOffActivity form = next(details, ManualSignOffActivity.class);
        waitUntil("the engineer's signature", () -> ((ImageView) form.findViewById(R.id.fe_signature)).getDrawable() != null);
        ((EditText) form.findViewById(R.id.dealer_name_et)).setText("Ann Dealer");
        ((EditText) form.findViewById(R.id.dealer_ic_et)).setText("IC-4411");
        form.findViewById(R.id.submit_btn).performClick();
        // The dealer name and IC are filled but no dealer signature has been drawn, so submit
        // stops with the dealer-empty toast.
        assertEquals(form.getString(R.string.alert_dealer_empty), ShadowToast.getTextOfLatestToast());

        // Hands the form a 40x20 bitmap directly, as the pad's Done would.
        form.readSignature(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)); // what the pad's Done saves
        form.findViewById(R.id.submit_btn).performClick();
        waitUntil("the CSR prompt", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && ShareCsrTest.edit(latestDialog().getWindow().getDecorView()) != null);
        ShareCsrTest.send("dealer@shop.example");
        // Finishing alone is not enough: both the sign-off POST and the CSR email POST must be
        // recorded before the result is checked.
        waitUntil("the sign-off done", () -> form.isFinishing() && !backend.requests("POST", "service-order/signoff").isEmpty()
                && !backend.requests("POST", "service-order/csr/email").isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The status loads are counted before the result is delivered, so the wait below needs a
        // GET beyond those already made when the details opened.
        int statusLoads = backend.requests("GET", "service-order/signoff-status/900").size();
        // Robolectric does not route results back by itself. receiveResult hands RESULT_OK to the
        // details, which should then reload the sign-off status.
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the sign-off status reloaded", () -> backend.requests("GET", "service-order/signoff-status/900").size() > statusLoads);

        JsonObject signOff = AppTestSupport.order(backend, 900).getAsJsonObject("sign_off");
        // The name and IC are joined with "/" so that one assertion checks both stored fields.
        assertEquals("Ann Dealer/IC-4411", signOff.get("csr_dealer_name").getAsString() + "/" + signOff.get("csr_dealer_ic").getAsString());
        assertEquals("dealer@shop.example", AppTestSupport.order(backend, 900).getAsJsonArray("csr_emails").get(0).getAsString());
    }
}
