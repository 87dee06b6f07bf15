/*
 * Shared helpers for the app's Robolectric tests. backend starts and resets the test Backend.
 * storeLogin and skipAgreement write the preferences that a logged-in user who has already agreed
 * would have. waitUntil, quiet and settle pump the main looper while background requests finish.
 * next, pickInGallery and refresh drive navigation, file picking and pull-to-refresh, and
 * screenText collects the visible text for assertions.
 */
package com.zensavia.sds;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.entity.ProfileRes;
import droidninja.filepicker.FilePickerActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the app's tests share: the backend stand-in, a stored login, the looper and the screen. */
public final class AppTestSupport {
    /**
     * The sample login. storeLogin saves TOKEN as both tokens, and ACCOUNT selects the account
     * URL.
     */
    public static final String ACCOUNT = "demo";
    public static final String EMAIL = "engineer@demo.example";
    public static final String PASSWORD = "Secret123!";
    public static final String TOKEN = "test-token-engineer";

    private AppTestSupport() {
    }

    /** Starts the stand-in (once per JVM) with the sample data, reloaded for each test. */
    public static Backend backend() {
        Backend backend = Backend.start(Backend.SAMPLE);
        // reset runs on every call, so one test's changes to the data never reach the next test.
        backend.reset();
        return backend;
    }

    /**
     * Stores what the app's own login stores (tokens and account, then the profile and its timezone, and
     * the user id, from the stand-in's data), so that a test starts logged in.
     */
    public static void storeLogin() {
        IRepository repository = Application.Companion.getComponent().repository();
        repository.saveUserTokens(TOKEN, TOKEN, Backend.accountUrl(ACCOUNT));
        // Only the user whose email equals EMAIL is used. With no match, only the tokens are
        // stored. With several matches, the last one's profile stays.
        for (JsonElement user : Backend.get().store().getAsJsonArray("users")) {
            if (EMAIL.equals(user.getAsJsonObject().get("email").getAsString())) {
                ProfileRes profile = new Gson().fromJson(user.getAsJsonObject().get("profile"), ProfileRes.class);
                repository.setUserProfile(profile);
                repository.setTimezoneString(profile.getTimezone());
                // the user id, which the main screen stores once the device token is registered
                repository.setUserId(String.valueOf(profile.getId()));
            }
        }
        skipAgreement();
    }

    /** The first-run agreement, as MainActivity stores it once agreed. */
    public static void skipAgreement() {
        // 0 is Context.MODE_PRIVATE. commit writes synchronously, so the flag is on disk before
        // any activity reads it.
        Application.Companion.getComponent().app().getSharedPreferences("PREFERENCE", 0).edit()
                .putBoolean("isFirstRun", false).commit();
    }

    /** Runs the main looper until the condition holds, while the Rx background work goes on (30 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Each round idles the main looper, tests the condition, then checks the deadline. For
        // example, a condition that holds after the first idle returns without any sleep.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The pause lets background threads post their results, which the next idle then
                // runs on the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stand-in's service order with this id (its live store). */
    public static JsonObject order(Backend backend, int id) {
        // Edits to the returned object change what later requests receive.
        for (JsonElement e : backend.store().getAsJsonArray("service_orders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** Whether the stand-in has heard no request for a moment (each is recorded once answered). */
    public static boolean quiet() {
        // Every recorded request must be over 300 ms old. With none recorded, allMatch is true, so
        // quiet also holds before the first request.
        return Backend.get().requests().stream().allMatch(r -> System.currentTimeMillis() - r.time > 300);
    }

    public static void settle() {
        // Waits for a 300 ms lull, so a chain of loads that keeps sending requests keeps the wait
        // going.
        waitUntil("the loads", AppTestSupport::quiet);
    }

    /** A user's pull on the list: the spinner shows and the refresh listener the screen set runs. */
    public static void refresh(SwipeRefreshLayout swipe) {
        // setRefreshing(true) only shows the spinner and does not call the listener. So the
        // listener the screen registered is read from the private mListener field and called
        // directly.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** The activity that `from` started last, created and resumed as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so a second call moves on to the
        // following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The gallery that this request starts, with these rows ticked and done: its answer handed back to the screen. */
    public static void pickInGallery(Activity screen, Intent request, int... rows) {
        FilePickerActivity gallery = Robolectric.buildActivity(FilePickerActivity.class, request).setup().get();
        // The gallery layout is reached by position: under its content root, child 0 is the list
        // and child 1 is the done control.
        ViewGroup views = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        for (int row : rows) shadowOf((ListView) views.getChildAt(0)).performItemClick(row);
        views.getChildAt(1).performClick();
        // The gallery's result code and intent are delivered to screen as the answer to request.
        shadowOf(screen).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    /** The texts a user sees on the screen, one a line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children, so hidden panels add
        // no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field contributes its hint, so input boxes show their prompts.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order, depth first, so the text follows the view tree's
            // order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
