/*
 * Helpers shared by the settings tests to log in, reach the fake backend's user record and open
 * the main screen on a given bottom-navigation tab. open(backend, item) logs in before building
 * the activity, and it picks the tab only once the pager's adapter exists.
 */
package com.zensavia.sds.more;

import static com.zensavia.sds.AppTestSupport.waitUntil;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.main.MainActivity;
import org.robolectric.Robolectric;

/** The main screen of a logged-in engineer, opened on one of its tabs as a user does. */
public final class MainTabs {
    private MainTabs() {
    }

    /**
     * The first entry of the store's users array, which the tests treat as the signed-in engineer;
     * edits to the returned object change the backend's store.
     */
    public static JsonObject user(Backend backend) {
        return backend.store().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Logs in as the app's login does: the token and the engineer's profile. */
    public static void login(Backend backend) {
        AppTestSupport.storeLogin();
    }

    public static MainActivity open(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Returning only after the pager has an adapter lets callers select a tab or look up tab
        // views at once.
        waitUntil("the tabs", () -> pager.getAdapter() != null);
        return main;
    }

    /** The main screen with the bottom navigation's item picked. */
    public static MainActivity open(Backend backend, int item) {
        // Comes before the activity is built so that it starts logged in.
        login(backend);
        MainActivity main = open((Intent) null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        return main;
    }
}
