/*
 * Robolectric tests drive the field-engineer status screen that opens from the home page's clock
 * icon, and check what it sends, stores and starts. Each test logs in and opens the main screen
 * through HomePageTest, then opens the status screen, which pauses and stops the main screen. The
 * location manager of the opened screen's own context is set up before a status row is picked by
 * its shown text. Results are read from the fake backend's recorded requests and the app
 * repository's current and previous statuses. They are also read from EventBus posts and from the
 * services the application started or stopped.
 */
package com.zensavia.sds.feClockIn;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.common.backgroundLocation.LocationService;
import com.zensavia.sds.events.ProfileInfoChanged;
import com.zensavia.sds.homePage.HomePageTest;
import com.zensavia.sds.mvp.feClockIn.ClockInList;
import com.zensavia.sds.mvp.feClockIn.FEClockInActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

/** Clock-in and status change, from the home page's clock icon. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    /**
     * Reaches the repository instance the app itself uses, through the application component, so
     * tests can seed stored statuses before the screen opens and read them back after.
     */
    static IRepository repository() {
        return com.zensavia.sds.Application.Companion.getComponent().repository();
    }

    /** The providers and fix that the screen or service sees (each context has its own location manager here). */
    static ShadowLocationManager location(Context context, boolean gps, Location fix) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application, so a permission check passes whichever
        // of its contexts, screen or service, makes it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        // The network provider is always off, so only the GPS provider's state and its last fix
        // decide what the code under test gets.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With a null fix no last location is set, so a position can only arrive later through
        // simulateLocation.
        if (fix != null) manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return manager;
    }

    static Location at(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time, so it is as recent as the test run itself.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    static FEClockInActivity clockIn(MainActivity main) {
        // The click starts the status screen; next then takes that started activity and brings it
        // up for the test.
        main.findViewById(R.id.clock_in).performClick();
        FEClockInActivity screen = next(main, FEClockInActivity.class);
        // The main screen is paused and stopped as a covered screen would be; this relies on
        // HomePageTest.home having stored this main screen's controller.
        HomePageTest.background();
        return screen;
    }

    static List<String> offered(FEClockInActivity screen) {
        RecyclerView list = screen.findViewById(R.id.task_recycler_view);
        List<String> rows = new ArrayList<>();
        // Only rows the RecyclerView has laid out as children are read, and rows whose trimmed
        // text is empty are dropped, so the list holds the labels a user sees.
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = screenText(list.getChildAt(i)).trim();
            if (!row.isEmpty()) rows.add(row);
        }
        return rows;
    }

    static void pick(FEClockInActivity screen, String status) {
        RecyclerView list = screen.findViewById(R.id.task_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The match is on exact trimmed text, so callers pass the localised string from
            // resources, never the status key such as "break".
            if (screenText(list.getChildAt(i)).trim().equals(status)) {
                list.getChildAt(i).performClick();
                // Idling the main looper runs what the click queued, for example a GPS dialog,
                // before the caller checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(status + " not offered: " + offered(screen));
    }

    /** The colour that a fresh drawable of the indicators' resource draws, as the order details' action button takes it. */
    public static int resourceColour(Context context) {
        // Drawables from one resource share their constant state, so a colour set on an indicator
        // without first mutating its drawable would also show in this fresh one.
        Drawable fresh = context.getDrawable(R.drawable.circle_button_full);
        Bitmap pixels = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        fresh.setBounds(0, 0, 8, 8);
        fresh.draw(new Canvas(pixels));
        // The 8 by 8 bitmap's centre pixel, at 4,4, lies inside the drawn circle.
        return pixels.getPixel(4, 4);
    }

    /** The home page's and the rows' status colours stay on their own indicators. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statusColoursStayOnTheirIndicators() {
        HomePageTest.loggedIn();
        FEClockInActivity screen = clockIn(HomePageTest.home().get());
        // Five statuses are offered while clocked in, as listed in the break test below.
        assertEquals(5, offered(screen).size());
        // A fresh drawable must still draw this exact ARGB value; any status colour showing here
        // would mean it was written into the shared resource.
        assertEquals(0xFF0D47A1, resourceColour(screen));
    }

    /**
     * Records each ProfileInfoChanged post, so a test can count how many one status change caused;
     * it must be registered before the change and unregistered after.
     */
    public static final class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(ProfileInfoChanged event) {
            seen.add(event);
        }
    }

    @Test
    public void takingABreakPostsTheStatusWithThePosition() {
        Backend backend = HomePageTest.loggedIn();
        MainActivity main = HomePageTest.home().get();
        Events events = new Events();
        EventBus.getDefault().register(events);
        FEClockInActivity screen = clockIn(main);
        // Set after the screen has opened, because that screen's own context is what reads the
        // location.
        location(screen, true, at(3.0738, 101.5183));
        assertEquals(List.of(screen.getString(R.string.standby_alias), screen.getString(R.string.break_alias),
                screen.getString(R.string.prayers_alias), screen.getString(R.string.transfer_parts_alias),
                screen.getString(R.string.clock_out_alias)), offered(screen));

        pick(screen, screen.getString(R.string.break_alias));
        // Both conditions are awaited: the screen finishing alone does not prove the request has
        // reached the backend yet.
        waitUntil("the screen closed", () -> screen.isFinishing() && !backend.requests("POST", "workforce/change-request").isEmpty());
        EventBus.getDefault().unregister(events);
        JsonObject sent = backend.requests("POST", "workforce/change-request").get(0).json().getAsJsonObject();
        assertEquals("break", sent.get("state").getAsString());
        // The coordinates arrive as the fix's degrees in string form, for example 3.0738 becomes
        // "3.0738".
        assertEquals("3.0738", sent.get("lat").getAsString());
        assertEquals("101.5183", sent.get("long").getAsString());
        // The backend profile now holds the status's display name, while the repository keeps its
        // key.
        assertEquals("Break", HomePageTest.profile(backend).get("fe_status").getAsString());
        assertEquals("break", repository().getClockInStatus().getKey());
        // The previous status is the clock-in left by the login, which is what a later Resume
        // returns to.
        assertEquals("clock-in", repository().getPrevClockInStatus().getKey());
        assertEquals(1, events.seen.size());
        // Going on break stops the location service, seen as the next service the application
        // stopped.
        assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void resumingEnrouteAfterALocalisedStatusStartsTheLocationService() {
        Backend backend = HomePageTest.loggedIn();
        MainActivity main = HomePageTest.home().get();
        // stored as the screen stores it in another language, with the status to resume to
        repository().setClockInStatus(new ClockInList("Rehat", "break"));
        repository().setPrevClockInStatus(new ClockInList("Enroute", "enroute"));
        FEClockInActivity screen = clockIn(main);
        location(screen, true, at(3.1, 101.6));
        // With break stored and a previous status kept, Resume is the only row offered.
        assertEquals(List.of(screen.getString(R.string.resume)), offered(screen));
        pick(screen, screen.getString(R.string.resume));
        waitUntil("the screen closed", () -> screen.isFinishing() && !backend.requests("POST", "workforce/change-request").isEmpty());
        // Resume sends the key of the previous status, not the key of the break.
        assertEquals("enroute", backend.requests("POST", "workforce/change-request").get(0).json().getAsJsonObject().get("state").getAsString());
        // The started intent is kept so the service below can be built from exactly what the app
        // started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());

        // a Resume stored that way still offers the statuses of its key
        FEClockInActivity again = clockIn(main);
        assertEquals(List.of(screen.getString(R.string.break_alias), screen.getString(R.string.prayers_alias),
                screen.getString(R.string.transfer_parts_alias)), offered(again));

        // while the service runs it sends the engineer's position
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create();
        // No fix is given, so the only position the service can send is the one simulated below.
        ShadowLocationManager manager = location(service.get(), true, null);
        service.startCommand(0, 1);
        manager.simulateLocation(at(3.2, 101.7));
        waitUntil("the position", () -> !backend.requests("POST", "workforce/update-engineer-location").isEmpty());
        RecordedRequest sent = backend.requests("POST", "workforce/update-engineer-location").get(0);
        // The position goes out as request parameters here, not as a JSON body as the status
        // change did.
        assertEquals("3.2", sent.param("lat"));
        assertEquals("101.7", sent.param("long"));
    }

    @Test
    public void locationOffOrWithoutAFixIsNotPosted() {
        Backend backend = HomePageTest.loggedIn();
        MainActivity main = HomePageTest.home().get();
        FEClockInActivity screen = clockIn(main);
        // GPS off and no fix: picking a status asks the user to turn location on.
        location(screen, false, null);
        pick(screen, screen.getString(R.string.break_alias));
        assertTrue(screenText(latestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.open_gps)));

        // A fix at latitude 0 and longitude 0 is refused with the invalid-GPS message.
        location(screen, true, at(0, 0));
        pick(screen, screen.getString(R.string.break_alias));
        assertTrue(screenText(latestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.gps_invalid_msg)));
        // Neither attempt posted a change, and the stored status is still the clock-in from login.
        assertTrue(backend.requests("POST", "workforce/change-request").isEmpty());
        assertEquals("clock-in", repository().getClockInStatus().getKey());
    }
}
