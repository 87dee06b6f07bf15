/*
 * Robolectric tests of app start through the splash screen, the first-run agreement, the main
 * screen's tabs and device token, login success, field and credential errors, lockout after failed
 * attempts, and the language choice. Static helpers defined here (repo, type, error, loggedIn,
 * settleCalls) are shared with ResetPasswordLogoutTest. Each test calls backend() first, drives
 * real activities, and then checks the backend's recorded requests and the app repository. The
 * After hook keeps background calls from one test from landing in the next.
 */
package com.zensavia.sds.start;

import static com.zensavia.sds.AppTestSupport.backend;
import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.Application;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.mvp.login.LoginActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.splash.SplashActivity;
import com.zensavia.sds.utils.LocaleManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Start, routing, agreement, main screen tabs, login and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    static IRepository repo() {
        // Reads the repository from the application's component, so assertions see the same store
        // that the screens write.
        return Application.Companion.getComponent().repository();
    }

    /**
     * The cast fails if the id is not a TextInputLayout. Setting the text on its EditText is what
     * the screens' validation later reads.
     */
    static void type(Activity screen, int layout, String text) {
        ((TextInputLayout) screen.findViewById(layout)).getEditText().setText(text);
    }

    /** Stores what the app's login stores: the tokens and the sample engineer's profile. */
    static void loggedIn(Backend backend) {
        AppTestSupport.storeLogin();
    }

    static long agreementsShown() {
        // Counts every agreement dialog shown so far, including dismissed ones, by the presence of
        // the agree checkbox.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.agree_cb) != null).count();
    }

    /** Lets the screens' background calls finish inside the test that started them (10 s at most). */
    @org.junit.After
    public void settle() {
        settleCalls();
    }

    static void settleCalls() {
        long end = System.currentTimeMillis() + 10_000;
        // Starting at -1 forces at least one pass. A pass sleeps one real second, then idles the
        // main looper. The loop stops once a pass saw no new request, or after 10 s. Example:
        // counts 4, 6, 6 give two passes, about 2 s.
        int seen = -1;
        while (System.currentTimeMillis() < end && seen != Backend.get().requests().size()) {
            seen = Backend.get().requests().size();
            try {
                // Real sleep, because background calls run off the looper. Idling afterwards
                // delivers the results they posted.
                Thread.sleep(1_000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static CharSequence error(Activity screen, int layout) {
        // Null when the layout shows no error.
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    static String dialogText() {
        return screenText(latestDialog().getWindow().getDecorView());
    }

    static LoginActivity login(String account, String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_layout_account_name, account);
        type(login, R.id.input_layout_email, email);
        type(login, R.id.input_layout_password, password);
        login.findViewById(R.id.login_submit_btn).performClick();
        return login;
    }

    @Test
    public void firstRunAgreementThenLoginScreen() {
        backend();
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        AlertDialog agreement = (AlertDialog) latestDialog();
        // The back press must not close the agreement.
        agreement.onBackPressed();
        assertTrue(agreement.isShowing());
        Button agree = agreement.getButton(DialogInterface.BUTTON_POSITIVE);
        // The agree button stays disabled until the checkbox is ticked.
        assertFalse(agree.isEnabled());
        ((CheckBox) agreement.findViewById(R.id.agree_cb)).setChecked(true);
        assertTrue(agree.isEnabled());
        agree.performClick();
        waitUntil("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        // Agreeing clears the "isFirstRun" flag in the "PREFERENCE" preferences, so the second
        // start skips the agreement.
        assertFalse(main.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));

        // a later run goes straight on, without the agreement
        MainActivity again = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        // Still one, so the later run showed no agreement.
        assertEquals(1, agreementsShown());
        waitUntil("the login screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, LoginActivity.class);
    }

    @Test
    public void loggedInMainScreenKeepsTabsInStepAndSendsDeviceTokenOnce() {
        Backend backend = backend();
        loggedIn(backend);
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        waitUntil("the device token", () -> backend.requests("POST", "add-device-token").size() == 1);
        ViewPager pager = main.findViewById(R.id.view_pager);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        TextView title = main.findViewById(R.id.activity_main_toolbar_title);
        waitUntil("the five tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);

        nav.setSelectedItemId(R.id.action_timeline);
        shadowOf(Looper.getMainLooper()).idle();
        // Timeline is tab 2. Setting the pager to 3 must select working schedule in the bar, and
        // showServiceOrderList goes to tab 1, the listing.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(main.getString(R.string.action_timeline), title.getText().toString());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.action_working_schedule, nav.getSelectedItemId());
        main.showServiceOrderList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(main.getString(R.string.action_listing), title.getText().toString());

        // Seeding "UTC" first shows that getTimezoneString replaces it with the backend's
        // "Asia/Kuala_Lumpur".
        repo().setTimezoneString("UTC");
        main.getTimezoneString();
        waitUntil("the timezone", () -> "Asia/Kuala_Lumpur".equals(repo().getTimezoneString()));

        Robolectric.buildActivity(MainActivity.class).setup();
        // A second main screen start raises the profile count to at least 3, yet the device token
        // is still sent only once.
        waitUntil("the second start", () -> backend.requests("GET", "profile").size() >= 3);
        assertEquals(1, backend.requests("POST", "add-device-token").size());
        // The sent body's device_token must equal the token held in the repository.
        assertEquals(repo().getDeviceToken(), backend.requests("POST", "add-device-token").get(0).json().getAsJsonObject().get("device_token").getAsString());
    }

    @Test
    public void loginStoresTokensAndProfileAndOpensMainScreen() {
        Backend backend = backend();
        AppTestSupport.skipAgreement();
        LoginActivity login = login("demo", AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null
                && !backend.requests("POST", "login").isEmpty());
        next(login, MainActivity.class);
        assertEquals("demo.sds-portal.example", backend.requests("POST", "login").get(0).host);
        assertEquals("https://demo.sds-portal.example/api/", repo().getAccountName());
        assertTrue(repo().isUserLoggedBoolean());
        assertEquals("Asia/Kuala_Lumpur", repo().getTimezoneString());
        assertEquals("clock-in", repo().getClockInStatus().getKey());
        assertEquals(7, (int) repo().getUserProfile().getId());
    }

    @Test
    public void wrongFieldsShowTheirErrorsAndSendNothing() {
        Backend backend = backend();
        AppTestSupport.skipAgreement();
        // Each field breaks its own rule, so all three errors show at once.
        LoginActivity login = login("not a/domain!", "not-an-email", "");
        assertEquals(login.getString(R.string.account_name_format_error), error(login, R.id.input_layout_account_name));
        assertEquals(login.getString(R.string.validation_email), error(login, R.id.input_layout_email));
        assertEquals(login.getString(R.string.validation_password), error(login, R.id.input_layout_password));
        // Idling first shows that no login request was queued, not only that none had run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.requests("POST", "login").isEmpty());

        LoginActivity unknown = login("demo", "nobody@demo.example", "whatever");
        // An unknown email gets the invalid-credential message, and the screen stays on login.
        waitUntil("the 401 message", () -> latestDialog() != null && dialogText().contains(unknown.getString(R.string.invalid_credential)));
        assertNull(shadowOf(unknown).peekNextStartedActivity());

        // a profile the app cannot read: the loading state ends and the login screen stays
        ResetPasswordLogoutTest.user(backend, AppTestSupport.EMAIL).getAsJsonObject("profile").add("full_name", new com.google.gson.JsonArray());
        LoginActivity noProfile = login("demo", AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // Waits for the single profile request and for no progress dialog still showing, so the
        // loading state has really ended.
        waitUntil("the profile error", () -> backend.requests("GET", "profile").size() == 1
                && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        assertNull(shadowOf(noProfile).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordCountsAttemptsThenLocksOutAcrossRestart() {
        Backend backend = backend();
        AppTestSupport.skipAgreement();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.input_layout_account_name, "demo");
        type(login, R.id.input_layout_email, AppTestSupport.EMAIL);
        type(login, R.id.input_layout_password, "wrong");
        Button button = login.findViewById(R.id.login_submit_btn);
        // Three wrong attempts, expecting 2, 1 and then 0 remaining in the dialog.
        for (int left = 2; left >= 0; left--) {
            String expected = login.getString(R.string.attempt_remaining_text, String.valueOf(left));
            button.performClick();
            waitUntil(expected, () -> latestDialog() != null && latestDialog().isShowing() && dialogText().contains(expected));
            // Dismissing lets the next wait tell the new message apart from the old one.
            latestDialog().dismiss();
        }
        waitUntil("the policy checks", () -> backend.requests("GET", "password-policy/complexity").size() >= 3);
        // The complexity policy is fetched once per attempt, three times in all.
        assertEquals(3, backend.requests("GET", "password-policy/complexity").size());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the locked button shows a countdown such as "... 14:59". The pattern
        // accepts minutes 14 or 15.
        assertTrue(button.getText().toString(), button.getText().toString().matches(".* 1[45]:\\d\\d"));

        // The first screen is destroyed so that the lockout seen next can only come from stored
        // state.
        screen.pause().stop().destroy();
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button again = restarted.findViewById(R.id.login_submit_btn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(again.isEnabled());
        assertTrue(again.getText().toString().startsWith(restarted.getString(R.string.lockout_timer_text)));
        // After 16 minutes the lockout is over. The button reads its normal label again and the
        // app is no longer locked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertTrue(again.isEnabled());
        assertEquals(restarted.getString(R.string.login_btn), again.getText().toString());
        assertFalse(repo().getAppLocked());
    }

    @Test
    public void languageChoiceAndReadOnlyAgreement() {
        backend();
        AppTestSupport.skipAgreement();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.cn_agreement).performClick();
        android.app.Dialog agreement = latestDialog();
        // Opened from the login screen, the agreement is read-only, with its checkbox hidden.
        assertEquals(View.GONE, agreement.findViewById(R.id.agree_cb).getVisibility());
        agreement.dismiss();

        login.findViewById(R.id.lang_btn).performClick();
        android.app.Dialog languages = latestDialog();
        androidx.recyclerview.widget.RecyclerView list = languages.findViewById(R.id.languages_recycler_view);
        // Measure and layout make the RecyclerView create its rows. Without them getChildCount
        // would be 0 and no language could be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(LocaleManager.LANGUAGE_NAME_CHINESE)) {
                list.getChildAt(i).performClick();
            }
        }
        // set_lang applies the chosen row. Idling lets the change land before the stored language
        // is read.
        languages.findViewById(R.id.set_lang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LocaleManager.LANGUAGE_CHINESE, LocaleManager.INSTANCE.getLanguage(login));
    }
}
