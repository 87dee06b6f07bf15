/*
 * Edits the profile from the settings tab. The screen loads the countries and the current name,
 * and a photo is picked and cropped before the name is changed and saved. The save must send the
 * profile fields, with a timezone and language, in a request without a photo part. It must also
 * update the backend's stored profile, including a photo, and refresh the settings header. Last,
 * the presenter's signature upload is called directly and must fill the stored signature.
 */
package com.zensavia.sds.more;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.more.updateProfile.UpdateProfileActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Update profile from the settings tab, with a picked and cropped photo. */
@RunWith(RobolectricTestRunner.class)
public class UpdateProfileTest {

    @Test
    public void savesTheProfileAndPhotoAndRefreshesSettings() throws IOException {
        Backend backend = AppTestSupport.backend();
        MainActivity main = MainTabs.open(backend, R.id.action_more);
        waitUntil("the profile", () -> screenText(main).contains("Aiman Rahman"));
        main.findViewById(R.id.layout_personal).performClick();
        UpdateProfileActivity screen = next(main, UpdateProfileActivity.class);
        Spinner countries = screen.findViewById(R.id.country_spinner);
        // The spinner is filled asynchronously; the wait expects the fake backend's two countries.
        waitUntil("the countries", () -> countries.getAdapter() != null && countries.getAdapter().getCount() == 2);
        assertEquals("Malaysia", countries.getSelectedItem().toString());
        TextInputLayout name = screen.findViewById(R.id.input_layout_full_name);
        assertEquals("Aiman Rahman", name.getEditText().getText().toString());

        // The photo: picked from the device, then cropped.
        File photo = new File(screen.getCacheDir(), "photo.png");
        // Writes a real 8x8 PNG so the cropper has an image to decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.profile_pic_iv).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // Clicking the picture starts a picker; answering it with the file's URI makes the screen
        // start the cropper, which is taken as the next started activity.
        Intent pick = shadow.getNextStartedActivity();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivity();
        // Runs the cropper on that intent and hands its result code and data back to the screen as
        // if it had returned.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        name.getEditText().setText("Aiman bin Rahman");
        screen.findViewById(R.id.primary_action_btn).performClick();
        // The header is on the main screen, so the new name there means the save refreshed it; the
        // photo travels in a separate request with a profile_pic part, so the wait needs the
        // fields request, which has none.
        waitUntil("the settings header", () -> screenText(main).contains("Aiman bin Rahman")
                && backend.requests("POST", "profile").stream().anyMatch(r -> r.part("profile_pic") == null));
        // The request without a profile_pic part is the one carrying the JSON fields.
        JsonObject sent = backend.requests("POST", "profile").stream().filter(r -> r.part("profile_pic") == null)
                .findFirst().get().json().getAsJsonObject();
        // Sent although neither was edited on the form.
        assertEquals("Asia/Kuala_Lumpur", sent.get("timezone").getAsString());
        assertEquals("en", sent.get("d_language").getAsString());
        JsonObject profile = MainTabs.user(backend).getAsJsonObject("profile");
        assertEquals("Aiman bin Rahman", profile.get("full_name").getAsString());
        // A non-empty stored picture shows the photo upload also reached the backend.
        assertTrue(profile.get("profile_pic").getAsString().length() > 0);

        // The signature, as the presenter offers it.
        screen.presenter.updateProfileSign("7", photo.getPath());
        // The upload is asynchronous; the wait ends once the stored signature is no longer JSON
        // null.
        waitUntil("the signature", () -> !profile.get("signature").isJsonNull());
    }
}
