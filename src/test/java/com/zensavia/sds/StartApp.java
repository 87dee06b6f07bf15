/*
 * Walks the app from launch to the main screen under Robolectric. It drives the first-run
 * agreement and the login form and prints each screen's visible text.
 */
package com.zensavia.sds;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.zensavia.sds.mvp.login.LoginActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests: `mvn test -Dtest=StartApp`): starts the backend
 * stand-in with the sample data and runs the app from its launcher under Robolectric, following
 * the app's own navigation, and prints what each screen shows: the first-run agreement, the login
 * screen, and after a login with the sample account the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Prints a headed block with the trimmed text and a blank line after it.
     */
    private static void print(String title, String text) {
        System.out.println("==== " + title + " ====");
        System.out.println(text.trim());
        System.out.println();
    }

    @Test
    public void start() {
        // Called only to start and reset the data. No login is stored, so the app begins logged
        // out and on its first run.
        AppTestSupport.backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must start MainActivity. next fails the run if it started anything else.
        MainActivity main = next(splash, MainActivity.class);

        // The agreement is the latest dialog, because isFirstRun has not been stored in this run.
        AlertDialog agreement = (AlertDialog) latestDialog();
        print("Agreement (first run)", screenText(agreement.getWindow().getDecorView()));
        ((CheckBox) agreement.findViewById(R.id.agree_cb)).setChecked(true);
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so next can take it right after.
        waitUntil("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);

        LoginActivity login = next(main, LoginActivity.class);
        print("Login", screenText(login));
        ((TextInputLayout) login.findViewById(R.id.input_layout_account_name)).getEditText().setText(AppTestSupport.ACCOUNT);
        ((TextInputLayout) login.findViewById(R.id.input_layout_email)).getEditText().setText(AppTestSupport.EMAIL);
        ((TextInputLayout) login.findViewById(R.id.input_layout_password)).getEditText().setText(AppTestSupport.PASSWORD);
        System.out.println("(log in as " + AppTestSupport.EMAIL + " on account " + AppTestSupport.ACCOUNT + ")\n");
        // Submitting logs in against the test backend. The wait ends once the login screen starts
        // its next activity.
        login.findViewById(R.id.login_submit_btn).performClick();
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        Activity home = next(login, MainActivity.class);
        // The wait ends when either the signed-in email appears or the screen holds over 200
        // characters, which is taken to mean the home content has loaded.
        waitUntil("the home page", () -> screenText(home).contains(AppTestSupport.EMAIL) || screenText(home).length() > 200);
        print("Main screen", screenText(home));
    }
}
