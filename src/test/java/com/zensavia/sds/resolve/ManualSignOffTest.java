/*
 * Exercises manual sign-off for order 900, reached from the service-order details. The first test
 * opens the form before any default signature exists and expects a toast. It then stores a default
 * signature through the app's repository and reopens the form. It checks that a dealer signature
 * is required and follows submit through the CSR email dialog to the backend requests. Finally it
 * checks that the details reload the sign-off status. The second test covers failure paths: an
 * unreadable profile, a signature download that fails, a pad closed without drawing, and a drawn
 * stroke that is kept. signedForm and fillDealer are steps the two tests share.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.manualSignOff.ManualSignOffActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Manual sign-off from the details, then the CSR email; the details reload the sign-off status. */
@RunWith(RobolectricTestRunner.class)
public class ManualSignOffTest {

    /**
     * Walks the whole sign-off, from the missing-signature toast to the details reloading the
     * status once the form's result reaches them.
     */
    @Test
    public void signsOffWithTheSavedSignatureAndReportsSuccess() throws Exception {
        // ResolveOnSiteTest.open logs in and waits until the order number is on screen, so the
        // details are ready here.
        Backend backend = AppTestSupport.backend();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2024-0900", 900);
        details.showSignOffScreen(); // the more-options entry
        ManualSignOffActivity unsigned = next(details, ManualSignOffActivity.class);
        // Without a stored default signature the form shows default_sign_alert; it is finished so
        // that the next form opens fresh.
        waitUntil("the alert to set a signature", () -> unsigned.getString(R.string.default_sign_alert).equals(ShadowToast.getTextOfLatestToast()));
        unsigned.finish();

        ManualSignOffActivity form = signedForm(details);
        ((EditText) form.findViewById(R.id.dealer_name_et)).setText("Ann Dealer");
        ((EditText) form.findViewById(R.id.dealer_ic_et)).setText("IC-4411");
        // With both dealer fields filled but no dealer signature, submit is refused with
        // alert_dealer_empty.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.alert_dealer_empty), ShadowToast.getTextOfLatestToast());

        form.readSignature(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)); // what the pad's Done saves
        form.findViewById(R.id.submit_btn).performClick();
        // The CSR prompt counts as shown only when the latest dialog is a visible AlertDialog
        // holding the edit field ShareCsrTest.edit finds.
        waitUntil("the CSR prompt", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && ShareCsrTest.edit(latestDialog().getWindow().getDecorView()) != null);
        // ShareCsrTest.send answers the CSR prompt with the address the backend must later record.
        ShareCsrTest.send("dealer@shop.example");
        // Three conditions together: the form finishing, the sign-off POST and the CSR email POST.
        waitUntil("the sign-off done", () -> form.isFinishing() && !backend.requests("POST", "service-order/signoff").isEmpty()
                && !backend.requests("POST", "service-order/csr/email").isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Status loads already happened when the details opened, so the count is taken now and the
        // wait below looks for one more, not for any.
        int statusLoads = backend.requests("GET", "service-order/signoff-status/900").size();
        // The form's result is handed to the details by hand with receiveResult, keyed by the
        // form's start intent.
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the sign-off status reloaded", () -> backend.requests("GET", "service-order/signoff-status/900").size() > statusLoads);

        JsonObject signOff = AppTestSupport.order(backend, 900).getAsJsonObject("sign_off");
        // The backend's order 900 stores the dealer name and IC as sent; joining them with a slash
        // checks both in one assertion.
        assertEquals("Ann Dealer/IC-4411", signOff.get("csr_dealer_name").getAsString() + "/" + signOff.get("csr_dealer_ic").getAsString());
        assertEquals("dealer@shop.example", AppTestSupport.order(backend, 900).getAsJsonArray("csr_emails").get(0).getAsString());
    }

    /** The engineer saves a default signature, as the profile screen does; the form then shows it. */
    static ManualSignOffActivity signedForm(ServiceOrderDetailsActivity details) throws Exception {
        // Writes a 20 by 10 PNG into the cache directory; PNG is lossless, so the quality of 100
        // has no effect.
        File sign = new File(details.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(sign)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uploads the file as user 7's default signature; blockingFirst waits for the first
        // emission, so the backend holds it before the form opens.
        com.zensavia.sds.Application.Companion.getComponent().repository().apiSubmitDefSign("7", sign.getPath()).blockingFirst();
        details.showSignOffScreen();
        ManualSignOffActivity form = next(details, ManualSignOffActivity.class);
        // The form is ready only once the engineer's signature view has a drawable.
        waitUntil("the engineer's signature", () -> ((ImageView) form.findViewById(R.id.fe_signature)).getDrawable() != null);
        return form;
    }

    /**
     * Fills everything the first test's submit checked: both dealer fields and a dealer signature
     * bitmap.
     */
    static void fillDealer(ManualSignOffActivity form) throws Exception {
        ((EditText) form.findViewById(R.id.dealer_name_et)).setText("Ann Dealer");
        ((EditText) form.findViewById(R.id.dealer_ic_et)).setText("IC-4411");
        form.readSignature(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
    }

    /** Submit waits for the profile and the engineer's signature; the pad's Done keeps a drawn dealer signature, and none without a stroke. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void submitWaitsForTheSignaturesAndBlankPadsAreNotKept() throws Exception {
        Backend backend = AppTestSupport.backend();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2024-0900", 900);
        JsonObject profile = backend.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("profile");
        // Replacing full_name with an object makes the profile reply unreadable, and the form
        // answers with a dialog.
        profile.add("full_name", new JsonObject()); // a profile reply that cannot be read
        details.showSignOffScreen();
        ManualSignOffActivity noProfile = next(details, ManualSignOffActivity.class);
        waitUntil("the refused profile", () -> latestDialog() != null && latestDialog().isShowing());
        // Submitting this filled form is part of the check: the final assertion that no sign-off
        // POST exists covers it as well.
        fillDealer(noProfile);
        noProfile.findViewById(R.id.submit_btn).performClick();
        noProfile.finish();

        // A readable name is restored, and signedForm stores the default signature and closes its
        // own form.
        profile.addProperty("full_name", "Aiman Rahman");
        signedForm(details).finish();
        // Points the profile's signature at a file the backend does not serve, so the next form's
        // download fails.
        profile.addProperty("signature", "https://localhost/api/files/signatures/gone.png");
        // Running AsyncTasks inline makes the download run on the thread that starts it instead of
        // waiting on an executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        details.showSignOffScreen();
        ManualSignOffActivity form = next(details, ManualSignOffActivity.class);
        waitUntil("the failed download", () -> !backend.requests("GET", "files/signatures/gone.png").isEmpty());
        // Idling the main looper runs whatever the failed download posted back.
        shadowOf(Looper.getMainLooper()).idle();
        Drawable shown = ((ImageView) form.findViewById(R.id.fe_signature)).getDrawable();
        // The engineer's signature must be absent or an empty BitmapDrawable; any other drawable
        // type would fail the cast.
        assertTrue(shown == null || ((BitmapDrawable) shown).getBitmap() == null);

        form.findViewById(R.id.dealer_signature_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Pressing Done on a pad with no stroke must leave the dealer signature view without a
        // drawable.
        pad.getContentView().findViewById(R.id.DoneButton).performClick();
        assertNull(((ImageView) form.findViewById(R.id.dealer_signature)).getDrawable());

        // a stroke drawn on the pad is what Done keeps
        form.findViewById(R.id.dealer_signature_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow drawn = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Touches go to the signaturePad view inside the popup.
        View overlay = drawn.getContentView().findViewById(R.id.signaturePad);
        // One stroke from (20,20) in twenty moves of (10,5), 10 ms apart, ends at (220,120); at i
        // = 10 it passes (120,70), the pixel checked below.
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 20; i++) {
            overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 10, 20 + i * 5, 0));
        }
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 220, 120, 0));
        // A second of looper time lets the pad finish any delayed drawing before Done reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawn.getContentView().findViewById(R.id.DoneButton).performClick();
        Bitmap signature = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.dealer_signature)).getDrawable()).getBitmap();
        // The kept bitmap must be opaque black at (120,70), a point on the drawn line.
        assertEquals(0xFF000000, signature.getPixel(120, 70));

        // Even with the dealer fully filled in, the engineer's signature failed to load, so submit
        // sends no sign-off; settle lets pending work finish first.
        fillDealer(form);
        form.findViewById(R.id.submit_btn).performClick();
        AppTestSupport.settle();
        assertTrue(backend.requests("POST", "service-order/signoff").isEmpty());
    }
}
