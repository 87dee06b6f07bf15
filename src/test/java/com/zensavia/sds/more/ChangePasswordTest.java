/*
 * Drives the change-password screen against the fake backend, once reached from the settings tab
 * and once opened directly after a stored login. The helper submit fills all three fields, clicks
 * the primary button and reads back the first field error, so each assertion sees what one
 * submission produced. The tests check three things. The client-side checks run in a fixed order
 * and send nothing. The server's refusals for a wrong current password and for a previously used
 * one show as dialogs. A success updates the stored user and leads back to login.
 */
package com.zensavia.sds.more;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.login.LoginActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.more.changePassword.ChangePasswordActivity;
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm.ResetPasswordFormActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change password from the settings tab, its checks and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Opens the screen directly rather than through the tabs, relying on the login stored by
     * MainTabs.login.
     */
    private static ChangePasswordActivity open(Backend backend) {
        MainTabs.login(backend);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Waits until the password rules label has text, so the policy is loaded before any
        // submission is judged.
        waitUntil("the policy", () -> ((TextView) screen.findViewById(R.id.password_policy_rules)).getText().length() > 0);
        return screen;
    }

    /** Fills the three fields, submits, and answers the field error shown (or null). */
    private static CharSequence submit(ChangePasswordActivity screen, String current, String next, String confirm) {
        // Errors are read back in this order (current, new, confirm), so when several fields fail
        // the first one in this order is reported.
        int[] ids = {R.id.input_layout_current_password, R.id.input_layout_new_password, R.id.input_layout_confirm_new_password};
        String[] values = {current, next, confirm};
        for (int i = 0; i < 3; i++) ((TextInputLayout) screen.findViewById(ids[i])).getEditText().setText(values[i]);
        screen.findViewById(R.id.primary_action_btn).performClick();
        for (int id : ids) {
            CharSequence error = ((TextInputLayout) screen.findViewById(id)).getError();
            if (error != null) return error;
        }
        // Null means none of the three layouts shows an error.
        return null;
    }

    private static String dialogText() {
        // Collects all text in the most recent dialog's window, used for the success and refusal
        // messages.
        return screenText(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void changesThePasswordAndLogsOut() {
        Backend backend = AppTestSupport.backend();
        MainActivity main = MainTabs.open(backend, R.id.action_more);
        main.findViewById(R.id.layout_password).performClick();
        ChangePasswordActivity screen = next(main, ChangePasswordActivity.class);
        // The policy line is formatted with 8, so this wait ends only if the seeded policy has a
        // minimum length of 8.
        waitUntil("the policy", () -> screenText(screen).contains(screen.getString(R.string.min_password_length_text, 8)));

        // The current value is the seeded user's password, which the second test shows is still
        // stored after a refusal.
        assertEquals(null, submit(screen, "Secret123!", "Newpass123", "Newpass123"));
        // The dialog and the recorded POST can arrive in either order, so both are waited for
        // together.
        waitUntil("the success dialog", () -> dialogText().contains(screen.getString(R.string.password_changed_msg))
                && !backend.requests("POST", "profile").isEmpty());
        JsonObject sent = backend.requests("POST", "profile").get(0).json().getAsJsonObject();
        assertEquals("Secret123!", sent.get("old_password").getAsString());
        // The fake backend applies the change to its store, so the stored user now carries the new
        // password.
        assertEquals("Newpass123", MainTabs.user(backend).get("password").getAsString());

        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the navigation queued by the dialog's button has run before
        // next looks for the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        next(screen, LoginActivity.class);
    }

    @Test
    public void checksInOrderAndShowsTheServersRefusals() {
        Backend backend = AppTestSupport.backend();
        JsonArray previous = new JsonArray();
        previous.add("Oldpass123");
        // Seeds a password history for the user so the server can refuse a reused password later
        // in this test.
        MainTabs.user(backend).add("previous_passwords", previous);
        ChangePasswordActivity screen = open(backend);

        // Each submission below fails on exactly one rule, in the order the screen checks them:
        // empty fields; the policy, once too short and once without an upper-case letter; a
        // confirmation mismatch; and a new password equal to the current one.
        assertEquals(screen.getString(R.string.required), submit(screen, "", "", ""));
        assertEquals(screen.getString(R.string.policy_error_msg), submit(screen, "Secret123!", "Short1", "Short1"));
        assertEquals(screen.getString(R.string.policy_error_msg), submit(screen, "Secret123!", "newpass123", "newpass123"));
        assertEquals(screen.getString(R.string.validation_confirm_new_password_not_same), submit(screen, "Secret123!", "Newpass123", "Newpass124"));
        assertEquals(screen.getString(R.string.password_repeated), submit(screen, "Secret123!", "Secret123!", "Secret123!"));
        // None of the refused submissions reached the server.
        assertEquals(0, backend.requests("POST", "profile").size());

        // A wrong current password passes the local checks, so it is the server that refuses it,
        // shown in a dialog.
        submit(screen, "Wrong123!", "Newpass123", "Newpass123");
        waitUntil("the refusal", () -> dialogText().contains(screen.getString(R.string.unable_to_change_password_msg)));
        latestDialog().dismiss();
        // Oldpass123 was put in previous_passwords above, so the server refuses it as remembered.
        submit(screen, "Secret123!", "Oldpass123", "Oldpass123");
        waitUntil("the remembered password", () -> dialogText().contains(screen.getString(R.string.password_remembered)));
        // Neither refusal changed the stored password.
        assertEquals("Secret123!", MainTabs.user(backend).get("password").getAsString());
    }

    @Test
    public void resetPasswordOpensTheOtpFormForTheSignedInEmail() {
        ChangePasswordActivity screen = open(AppTestSupport.backend());
        // The more button opens a dialog whose reset button asks for confirmation in a second
        // dialog, accepted on the next line.
        screen.findViewById(R.id.more_action_btn).performClick();
        Dialog more = latestDialog();
        more.findViewById(R.id.reset_password_button).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the queued start of the reset form run.
        shadowOf(Looper.getMainLooper()).idle();
        ResetPasswordFormActivity form = next(screen, ResetPasswordFormActivity.class);
        // The form opens for the signed-in user's email, passed as the "email" extra.
        assertEquals(AppTestSupport.EMAIL, form.getIntent().getStringExtra("email"));
    }
}
