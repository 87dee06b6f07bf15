/*
 * Opens the language picker from the settings tab and checks that four languages are offered with
 * English ticked, then picks Bahasa Melayu and confirms. The choice must then show on a freshly
 * opened settings tab. It must be sent as the Accept-Language header of a profile request. It must
 * also show on a new login screen's language button.
 */
package com.zensavia.sds.more;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.login.LoginActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.more.language.SelectLanguageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language chosen from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Searches only the rows currently attached to the list, matching by contained text; when none
     * matches it throws with the whole list's text to show what was there.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + screenText(list));
    }

    /**
     * A row counts as selected when its tick icon is visible.
     */
    private static boolean ticked(View row) {
        return row.findViewById(R.id.sampleItemTickIcon).getVisibility() == View.VISIBLE;
    }

    @Test
    public void setLanguageIsStoredShownAndSent() {
        Backend backend = AppTestSupport.backend();
        MainActivity main = MainTabs.open(backend, R.id.action_more);
        main.findViewById(R.id.layout_language).performClick();
        SelectLanguageActivity screen = next(main, SelectLanguageActivity.class);
        RecyclerView list = screen.findViewById(R.id.languages_recycler_view);
        String text = screenText(list);
        assertTrue(text, text.contains("English") && text.contains("ไทย") && text.contains("中文") && text.contains("Bahasa Melayu"));
        assertTrue(ticked(row(list, "English")));

        // Tapping a row only selects it; set_lang applies the choice.
        row(list, "Bahasa Melayu").performClick();
        screen.findViewById(R.id.set_lang).performClick();

        // A new main screen, whose settings row and profile requests must both reflect the stored
        // choice.
        MainActivity again = MainTabs.open(backend, R.id.action_more);
        // "ms" is the code expected for Bahasa Melayu; any profile GET carrying it satisfies the
        // wait.
        waitUntil("the settings row", () -> ((TextView) again.findViewById(R.id.current_language_tv)).getText().toString().equals("Bahasa Melayu")
                && backend.requests("GET", "profile").stream().anyMatch(r -> "ms".equals(r.header("Accept-Language"))));
        // A login screen built afresh also shows the choice, so it holds outside the main screen
        // too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Bahasa Melayu", ((TextView) login.findViewById(R.id.lang_btn)).getText().toString());
    }
}
