/*
 * Checks the settings tab of the main screen. It shows the engineer's profile and language, and it
 * opens update profile, the store page, and the about and agreement screens. A second main screen
 * is opened and its update-profile row clicked before its own profile load has finished; this must
 * show a retry toast and load the profile again.
 */
package com.zensavia.sds.more;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.more.aboutUs.AboutUsActivity;
import com.zensavia.sds.mvp.more.tencentAgreement.TencentAgreementActivity;
import com.zensavia.sds.mvp.more.updateProfile.UpdateProfileActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings tab, and the about and agreement screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsTabShowsTheProfileAndOpensItsScreens() {
        Backend backend = AppTestSupport.backend();
        MainActivity main = MainTabs.open(backend, R.id.action_more);
        // "Field Engineer" arrives with the profile, so its presence means the profile load
        // finished.
        waitUntil("the profile", () -> screenText(main).contains("Field Engineer"));
        String text = screenText(main);
        assertTrue(text, text.contains("Aiman Rahman") && text.contains("English"));

        // Before the profile has loaded, update profile asks to retry and loads it again.
        MainActivity early = MainTabs.open(backend, R.id.action_more);
        // Clicked straight after opening, before this screen's profile has loaded.
        early.findViewById(R.id.layout_personal).performClick();
        assertEquals(main.getString(R.string.retry_error), ShadowToast.getTextOfLatestToast());
        // Counts the profile GETs so far, so the wait below can see a new one triggered by the
        // retry.
        int loads = backend.requests("GET", "profile").size();
        waitUntil("the profile again", () -> screenText(early).contains("Field Engineer") && backend.requests("GET", "profile").size() > loads);
        assertTrue(backend.requests("GET", "profile").size() > loads);

        // The first screen's profile has loaded, so this click opens the profile screen, which
        // shows the email.
        main.findViewById(R.id.layout_personal).performClick();
        UpdateProfileActivity profile = next(main, UpdateProfileActivity.class);
        assertTrue(screenText(profile).contains("engineer@demo.example"));

        // Check update opens an external view intent rather than a screen of the app, and its URL
        // must carry the package name.
        main.findViewById(R.id.check_update).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("pkgname=com.zensavia.ssd.fe.china1"));
    }

    @Test
    public void aboutAndAgreementShowTheirTitlesAndContent() {
        MainActivity main = MainTabs.open(AppTestSupport.backend(), R.id.action_more);

        // Each row opens its own screen; next asserts that activity was started and returns it.
        main.findViewById(R.id.layout_aboutUs).performClick();
        String about = screenText(next(main, AboutUsActivity.class));
        assertTrue(about, about.contains(main.getString(R.string.about)) && about.contains(main.getString(R.string.app_name)));

        main.findViewById(R.id.layout_agreement).performClick();
        String agreement = screenText(next(main, TencentAgreementActivity.class));
        assertTrue(agreement, agreement.contains(main.getString(R.string.agreement_title))
                && agreement.contains(main.getString(R.string.cn_agreement_text)));
    }
}
