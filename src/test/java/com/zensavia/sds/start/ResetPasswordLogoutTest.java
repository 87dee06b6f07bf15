/*
 * Robolectric tests that walk the forgot-password flow from the login screen through the OTP form
 * against the fake backend, and that cover logout from settings and a stored login the server
 * refuses. Helpers open the reset screen, fill the three-field OTP form, find a shown dialog by
 * its text and read a user record from the backend's JSON store. The tests then check the
 * backend's recorded requests and that store. Waits poll through waitUntil, and the After hook
 * lets background calls finish before the next test starts.
 */
package com.zensavia.sds.start;

import static com.zensavia.sds.AppTestSupport.backend;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.start.StartLoginTest.error;
import static com.zensavia.sds.start.StartLoginTest.repo;
import static com.zensavia.sds.start.StartLoginTest.type;
import com.zensavia.sds.start.StartLoginTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.login.LoginActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordActivity;
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm.ResetPasswordFormActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password with an OTP, and logout. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordLogoutTest {

    /** The shown dialog whose text contains `text`, or null. */
    static Dialog dialogWith(String text) {
        // Robolectric's list also holds dialogs that were shown and later dismissed, so isShowing
        // limits the search to dialogs still on screen. The first dialog whose collected view text
        // contains the string is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && screenText(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        // Null is the "not yet" result that waitForDialog polls on.
        return null;
    }

    static Dialog waitForDialog(String text) {
        // The text also serves as the wait's label. Once the condition holds, the lookup runs
        // again to hand back the dialog itself.
        waitUntil(text, () -> dialogWith(text) != null);
        return dialogWith(text);
    }

    static JsonObject user(Backend backend, String email) {
        // Linear search of the store's "users" array, using an exact, case-sensitive match on the
        // email.
        for (JsonElement user : backend.store().getAsJsonArray("users")) {
            if (email.equals(user.getAsJsonObject().get("email").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        // An unknown email fails the test at once, with the email as the message, instead of
        // returning null.
        throw new AssertionError(email);
    }

    static ResetPasswordActivity resetScreen(String email) {
        AppTestSupport.skipAgreement();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_password_btn).performClick();
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        // The account "demo" picks the tenant. The OTP test expects the email-validate request to
        // go to host "demo.tenant.example".
        type(reset, R.id.input_layout_account_name, "demo");
        type(reset, R.id.input_layout_email, email);
        // Returns straight after the click. The email check runs in the background, so callers
        // wait for its outcome themselves.
        reset.findViewById(R.id.reset_submit_btn).performClick();
        return reset;
    }

    static void submit(Activity form, String otp, String password, String confirm) {
        type(form, R.id.input_layout_otp_password, otp);
        type(form, R.id.input_layout_new_password, password);
        type(form, R.id.input_layout_confirm_new_password, confirm);
        // All three fields are overwritten before each click. Any validation errors appear on the
        // TextInputLayouts and are read with error(...).
        form.findViewById(R.id.primary_action_btn).performClick();
    }

    @org.junit.After
    public void settle() {
        StartLoginTest.settleCalls();
    }

    @Test
    public void forgotPasswordWithOtpChangesThePassword() {
        Backend backend = backend();
        ResetPasswordActivity reset = resetScreen(AppTestSupport.EMAIL);
        // Both conditions are awaited, so the host assertion below reads a request that has
        // already been recorded.
        waitUntil("the form", () -> shadowOf(reset).peekNextStartedActivity() != null
                && !backend.requests("POST", "email-validate").isEmpty());
        ResetPasswordFormActivity form = next(reset, ResetPasswordFormActivity.class);
        assertEquals("demo.tenant.example", backend.requests("POST", "email-validate").get(0).host);
        // The policy text shows that the form has loaded its password rules. Trimming keeps stray
        // whitespace in the resource from breaking the contains match.
        waitUntil("the policy", () -> screenText(form).contains(form.getString(R.string.upper_case_text).trim()));

        Button otpButton = form.findViewById(R.id.get_otp_btn);
        otpButton.performClick();
        // The backend writes the issued OTP onto the user record, and the button turns disabled
        // while its resend countdown runs.
        waitUntil("the OTP", () -> user(backend, AppTestSupport.EMAIL).has("otp") && !otpButton.isEnabled());
        assertEquals(form.getString(R.string.get_otp_message), error(form, R.id.input_layout_otp_password));
        // The countdown label must read 20s to 39s, for example "29s".
        assertTrue(otpButton.getText().toString(), otpButton.getText().toString().matches("[23]\\ds"));

        // The OTP is read back from the store, so the test uses whatever code the backend
        // generated.
        submit(form, user(backend, AppTestSupport.EMAIL).get("otp").getAsString(), "NewSecret9", "NewSecret9");
        Dialog done = waitForDialog(form.getString(R.string.password_changed_msg));
        // button1 is the positive button. Idling the looper lets its click start the login screen
        // before next checks for it.
        done.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(form, LoginActivity.class);
        waitUntil("the new password", () -> !backend.requests("POST", "submit/otp").isEmpty()
                && !backend.requests("POST", "submit-new-password").isEmpty());
        assertEquals(1, backend.requests("POST", "submit/otp").size());
        assertEquals("NewSecret9", user(backend, AppTestSupport.EMAIL).get("password").getAsString());
        // The store holds the new password, yet the request carries no "password" parameter, so
        // the value must travel in another part of the request.
        assertNull(backend.requests("POST", "submit-new-password").get(0).param("password"));
    }

    @Test
    public void unknownEmailAndWrongOtpShowTheirErrors() {
        Backend backend = backend();
        ResetPasswordActivity unknown = resetScreen("nobody@demo.example");
        waitForDialog(unknown.getString(R.string.non_exist_email_error_message));
        // An unknown email gives an error dialog and no form screen is opened.
        assertNull(shadowOf(unknown).peekNextStartedActivity());

        ResetPasswordActivity reset = resetScreen(AppTestSupport.EMAIL);
        waitUntil("the form", () -> shadowOf(reset).peekNextStartedActivity() != null);
        ResetPasswordFormActivity form = next(reset, ResetPasswordFormActivity.class);
        form.findViewById(R.id.get_otp_btn).performClick();
        waitUntil("the OTP", () -> user(backend, AppTestSupport.EMAIL).has("otp"));
        // Five digits break the six-digit rule locally, before anything is sent.
        submit(form, "12345", "NewSecret9", "NewSecret9");
        assertEquals(form.getString(R.string.six_digits_otp_required), error(form, R.id.input_layout_otp_password));
        // Chooses a six-digit code that differs from the stored OTP. If the stored code is
        // "111111" it uses "222222", otherwise it uses "111111".
        String wrong = "111111".equals(user(backend, AppTestSupport.EMAIL).get("otp").getAsString()) ? "222222" : "111111";
        // The mismatched confirmation is caught on the form while the OTP is still wrong.
        submit(form, wrong, "NewSecret9", "NewSecret8");
        assertEquals(form.getString(R.string.validation_confirm_new_password_not_same), error(form, R.id.input_layout_confirm_new_password));
        submit(form, wrong, "NewSecret9", "NewSecret9");
        waitForDialog(form.getString(R.string.otp_validate_error_message));
        // After a refused OTP, no password change reaches the backend.
        assertTrue(backend.requests("POST", "submit-new-password").isEmpty());
        form.presenter.changeNewPassword("NewSecret9");   // the change alone, no OTP verified: refused
        // The refusal is matched against literal text rather than a string resource.
        waitForDialog("Verify the OTP sent to your email first.");
        assertEquals(AppTestSupport.PASSWORD, user(backend, AppTestSupport.EMAIL).get("password").getAsString());
    }

    @Test
    public void logoutFromSettingsClearsTheLoginAndTheLocalStore() {
        Backend backend = backend();
        StartLoginTest.loggedIn(backend);
        // An unread chat count is stored so the test can see that logout clears it.
        repo().increaseUnreadChat("501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the tabs", () -> main.findViewById(R.id.bottom_navigation) != null && ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_more);
        // The logout row exists only once the More tab's page has been built.
        waitUntil("the settings", () -> main.findViewById(R.id.layout_logout) != null);
        main.findViewById(R.id.layout_logout).performClick();
        waitForDialog(main.getString(R.string.sign_out_title)).findViewById(android.R.id.button1).performClick();
        // Both the single logout request and the login screen start are required before the store
        // checks below.
        waitUntil("the login screen", () -> backend.requests("POST", "logout").size() == 1 && nextIs(main, LoginActivity.class));
        assertFalse(backend.store().getAsJsonObject("tokens").has(AppTestSupport.TOKEN));
        assertFalse(repo().isUserLoggedBoolean());
        assertTrue(repo().getUnreadChatforAllIncidents().isEmpty());
    }

    @Test
    public void refusedStoredLoginShowsItsDialogAndLogsOut() {
        Backend backend = backend();
        StartLoginTest.loggedIn(backend);
        // Removing the token from the server store makes the saved login fail when the main screen
        // starts.
        backend.store().getAsJsonObject("tokens").remove(AppTestSupport.TOKEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDialog(main.getString(R.string.unauthorized_user_title)).findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextIs(main, LoginActivity.class));
        assertFalse(repo().isUserLoggedBoolean());
    }

    static boolean nextIs(Activity from, Class<?> type) {
        android.content.Intent next = shadowOf(from).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent in place, so this check can be repeated inside
        // a wait. It is false while nothing has started or when another screen has started.
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }
}
