/*
 * Tests the knowledge base screens: the category, folder and article browser, the article page
 * with voting and related articles, keyword search, the highlighted and recent lists, and the
 * articles linked to a service order. Each test takes the backend from backend() and may edit its
 * kb store. open then logs in, sets the time zone and launches the screen through its show
 * function from a bare host activity. Row texts are compared as whole strings, one title per line,
 * so both the order and the number of rows are checked. Small helpers tap rows, pick sort entries,
 * read titles and visible texts, and count started activities.
 */
package com.zensavia.sds.knowledgeBase;

import static com.zensavia.sds.AppTestSupport.backend;
import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.storeLogin;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zensavia.sds.Application;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseArticle.KnowledgeBaseArticleActivity;
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent.KnowledgeBaseParentActivity;
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch.KnowledgeBaseSearchActivity;
import com.zensavia.sds.mvp.knowledgeBaseOther.KnowledgeBaseOtherActivity;
import com.zensavia.sds.mvp.knowledgeBaseSoRelated.KnowledgeBaseSoRelatedActivity;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The knowledge base screens, run from their own show(...) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {
    /**
     * Titles of the three kb store articles, used to spell out the expected row order in each
     * list.
     */
    private static final String POS = "POS terminal does not power on";
    private static final String SUPPLY = "Replacing the POS power supply";
    private static final String JAM = "Clearing a T80 paper jam";

    /** Logs in and opens a screen the way its caller does, from a plain activity. */
    private static <T extends Activity> T open(Consumer<Activity> show, Class<T> type) {
        // open always stores the login again, so a test may call it twice, as the empty-list
        // checks do.
        storeLogin();
        // As the home page stores it from the profile, before any of these screens opens.
        Application.Companion.getComponent().repository().setTimezoneString("Asia/Kuala_Lumpur");
        // The host is a plain Activity, and next(host, type) takes what show started from it, so
        // show must start exactly that type.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        show.accept(host);
        return next(host, type);
    }

    private static String rows(Activity activity, int listId) {
        // The cast fixes findViewById's type to View, so the View form of screenText is chosen.
        return screenText((View) activity.findViewById(listId));
    }

    /** Taps the list row that shows the text. */
    private static void tap(Activity activity, int listId, String text) {
        // Only laid-out children are searched, and the first row whose text contains the string is
        // clicked. A missing row fails with the whole list's text.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + screenText(list));
    }

    /** Picks an entry of the sort dialog that the sort action opens. */
    private static void sort(Activity activity, int which) {
        // The sort action opens a list dialog, and which is the entry index. The tests pair 0 to 3
        // with name ascending, name descending, date ascending and date descending.
        shadowOf(activity).clickMenuItem(R.id.action_sort);
        ShadowAlertDialog dialog = shadowOf((AlertDialog) latestDialog());
        dialog.clickOnItem(which);
    }

    private static String title(Activity activity) {
        // String.valueOf turns a null title into the text null instead of throwing.
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    private static String shownText(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A hidden or gone view reads as the empty string, so an empty holder that is not shown
        // compares equal to "".
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    private static int started(Activity from, Class<?> type) {
        int count = 0;
        Intent intent;
        // Each getNextStartedActivity call consumes one started intent, so this drains the queue.
        // A later call counts only activities started after this one.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) count++;
        }
        return count;
    }

    private static String articleOpened(Activity from) {
        // The opened article is identified by its knowledge_detail_id extra.
        return next(from, KnowledgeBaseArticleActivity.class).getIntent().getStringExtra("knowledge_detail_id");
    }

    @Test
    public void browseCategoriesFoldersAndArticlesAndStepBack() {
        Backend backend = backend();
        KnowledgeBaseParentActivity kb = open(KnowledgeBaseParentActivity.Companion::show, KnowledgeBaseParentActivity.class);
        waitUntil("the categories", () -> rows(kb, R.id.files_recycler_view_directory).contains("Printers"));
        // Exactly two categories are shown, in this order.
        assertEquals("Point of Sale\nPrinters\n", rows(kb, R.id.files_recycler_view_directory));
        assertEquals("Knowledge Base", title(kb));

        tap(kb, R.id.files_recycler_view_directory, "Point of Sale");
        waitUntil("the folders", () -> rows(kb, R.id.files_recycler_view_folder).contains("Power problems"));
        assertEquals("Point of Sale", title(kb));
        tap(kb, R.id.files_recycler_view_folder, "Power problems");
        // The wait also covers the category and folder requests, and the counts below then prove
        // each was fetched only once.
        waitUntil("the articles", () -> rows(kb, R.id.files_recycler_view_article).contains(SUPPLY)
                && !backend.requests("GET", "kb/categories/1").isEmpty() && !backend.requests("GET", "kb/folders/10").isEmpty());
        assertEquals(POS + "\n" + SUPPLY + "\n", rows(kb, R.id.files_recycler_view_article));
        assertEquals("Power problems", title(kb));
        assertEquals(1, backend.requests("GET", "kb/categories/1").size());
        assertEquals(1, backend.requests("GET", "kb/folders/10").size());
        tap(kb, R.id.files_recycler_view_article, SUPPLY);
        assertEquals("101", articleOpened(kb));

        // A touch on the search field, and a keystroke in it, each open the search screen once.
        assertEquals(0, started(kb, KnowledgeBaseSearchActivity.class));
        EditText search = kb.findViewById(R.id.search_et);
        search.performClick();
        assertEquals(1, started(kb, KnowledgeBaseSearchActivity.class));
        search.append("p");
        assertEquals(1, started(kb, KnowledgeBaseSearchActivity.class));
        // The keystroke is not kept, so the field reads empty after it.
        assertEquals("", search.getText().toString());

        // Home steps back one level per press: articles to folders, folders to categories. Only
        // the press at the category level finishes the activity.
        shadowOf(kb).clickMenuItem(android.R.id.home);
        waitUntil("the folder page", () -> title(kb).equals("Point of Sale"));
        shadowOf(kb).clickMenuItem(android.R.id.home);
        waitUntil("the category page", () -> title(kb).equals("Knowledge Base"));
        assertFalse(kb.isFinishing());
        shadowOf(kb).clickMenuItem(android.R.id.home);
        assertTrue(kb.isFinishing());
    }

    @Test
    public void emptyCategoriesFoldersAndArticlesShowTheirHolders() {
        Backend backend = backend();
        JsonObject kbStore = backend.store().getAsJsonObject("kb");
        JsonArray categories = kbStore.getAsJsonArray("categories");
        // The real categories array is set aside and replaced by an empty one, so the first screen
        // sees no categories. It is put back before the second screen opens.
        kbStore.add("categories", new JsonArray());
        KnowledgeBaseParentActivity empty = open(KnowledgeBaseParentActivity.Companion::show, KnowledgeBaseParentActivity.class);
        waitUntil("no categories", () -> shownText(empty, R.id.empty_holder1).equals("No categories"));

        // Scanners has no folders; Network's folder Routers has no articles.
        kbStore.add("categories", categories);
        // Network gets a folder linked by category_id 4, while Scanners gets none.
        categories.add(entry("3", "Scanners", null, null));
        categories.add(entry("4", "Network", null, null));
        kbStore.getAsJsonArray("folders").add(entry("40", "Routers", "category_id", "4"));
        KnowledgeBaseParentActivity kb = open(KnowledgeBaseParentActivity.Companion::show, KnowledgeBaseParentActivity.class);
        waitUntil("the categories", () -> rows(kb, R.id.files_recycler_view_directory).contains("Network"));
        // With categories present the holder is hidden, which shownText reports as empty.
        assertEquals("", shownText(kb, R.id.empty_holder1));
        tap(kb, R.id.files_recycler_view_directory, "Scanners");
        waitUntil("no folders", () -> shownText(kb, R.id.empty_holder2).equals("No folders"));
        // Home returns to the categories before Network is tapped.
        shadowOf(kb).clickMenuItem(android.R.id.home);
        tap(kb, R.id.files_recycler_view_directory, "Network");
        waitUntil("the folders", () -> rows(kb, R.id.files_recycler_view_folder).contains("Routers"));
        assertEquals("", shownText(kb, R.id.empty_holder2));
        tap(kb, R.id.files_recycler_view_folder, "Routers");
        waitUntil("no articles", () -> shownText(kb, R.id.empty_holder3).equals("No articles"));
    }

    /**
     * key and value add one optional link field, such as category_id for a folder. A null key adds
     * nothing.
     */
    private static JsonObject entry(String id, String name, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        if (key != null) o.addProperty(key, value);
        return o;
    }

    @Test
    public void sortArticlesByNameOrDate() {
        backend();
        KnowledgeBaseParentActivity kb = open(KnowledgeBaseParentActivity.Companion::show, KnowledgeBaseParentActivity.class);
        waitUntil("the categories", () -> rows(kb, R.id.files_recycler_view_directory).contains("Point of Sale"));
        tap(kb, R.id.files_recycler_view_directory, "Point of Sale");
        waitUntil("the folders", () -> rows(kb, R.id.files_recycler_view_folder).contains("Power problems"));
        tap(kb, R.id.files_recycler_view_folder, "Power problems");
        waitUntil("the articles", () -> rows(kb, R.id.files_recycler_view_article).contains(SUPPLY));

        // The two articles swap places at every step, so a sort entry that changed nothing would
        // fail its wait.
        sort(kb, 1);
        waitUntil("name descending", () -> rows(kb, R.id.files_recycler_view_article).equals(SUPPLY + "\n" + POS + "\n"));
        sort(kb, 3);
        waitUntil("date descending", () -> rows(kb, R.id.files_recycler_view_article).equals(POS + "\n" + SUPPLY + "\n"));
        sort(kb, 2);
        waitUntil("date ascending", () -> rows(kb, R.id.files_recycler_view_article).equals(SUPPLY + "\n" + POS + "\n"));
        sort(kb, 0);
        waitUntil("name ascending", () -> rows(kb, R.id.files_recycler_view_article).equals(POS + "\n" + SUPPLY + "\n"));
    }

    @Test
    public void readAnArticleVoteAndOpenARelatedOne() {
        Backend backend = backend();
        // The article page is opened directly with id 100 instead of through the browser.
        KnowledgeBaseArticleActivity article = open(a -> KnowledgeBaseArticleActivity.Companion.show(a, "100"), KnowledgeBaseArticleActivity.class);
        waitUntil("the article", () -> shownText(article, R.id.title_content).equals(POS));
        assertEquals("Knowledge Team", shownText(article, R.id.creater_name));
        assertEquals("2025-01-03", shownText(article, R.id.creater_date));
        WebView body = article.findViewById(R.id.body_content);
        // The body is checked in the HTML most recently loaded into the WebView.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Check the power supply LED"));
        assertEquals(SUPPLY + "\n", rows(article, R.id.rvRelated));

        article.findViewById(R.id.upvote_btn).performClick();
        // latestDialog() can be null before the answer arrives, so it is checked first. The logged
        // PUT is required as well.
        waitUntil("the server's answer", () -> latestDialog() != null && screenText(latestDialog().getWindow().getDecorView()).contains("Article upvoted")
                && !backend.requests("PUT", "kb/articles/100/upvote").isEmpty());
        assertEquals(4, backend.store().getAsJsonObject("kb").getAsJsonArray("articles").get(0).getAsJsonObject().get("upvotes").getAsInt());
        assertEquals(1, backend.requests("PUT", "kb/articles/100/upvote").size());
        // After one vote both buttons stop being clickable.
        assertFalse(article.findViewById(R.id.upvote_btn).isClickable());
        assertFalse(article.findViewById(R.id.downvote_btn).isClickable());
        latestDialog().dismiss();

        // A related article reloads in the same activity, and its vote buttons are clickable
        // again.
        tap(article, R.id.rvRelated, SUPPLY);
        waitUntil("the related article", () -> shownText(article, R.id.title_content).equals(SUPPLY));
        assertTrue(article.findViewById(R.id.downvote_btn).isClickable());
        article.findViewById(R.id.downvote_btn).performClick();
        waitUntil("the server's answer", () -> screenText(latestDialog().getWindow().getDecorView()).contains("Article downvoted")
                && !backend.requests("PUT", "kb/articles/101/downvote").isEmpty());
        assertEquals(1, backend.requests("PUT", "kb/articles/101/downvote").size());
        assertFalse(article.findViewById(R.id.upvote_btn).isClickable());
    }

    @Test
    public void searchShowsMatchesEmptyAndInitialHolders() {
        Backend backend = backend();
        KnowledgeBaseSearchActivity search = open(KnowledgeBaseSearchActivity.Companion::show, KnowledgeBaseSearchActivity.class);
        EditText field = search.findViewById(R.id.search_et);
        View initial = search.findViewById(R.id.initial_holder);
        View empty = search.findViewById(com.zensavia.ssd.fe.china1.R.id.empty_holder);
        // Before any typing only the initial holder is shown.
        assertEquals(View.VISIBLE, initial.getVisibility());

        // Setting the text starts a search, and the keyword reaches the backend as a query
        // parameter. paper matches only the jam article.
        field.setText("paper");
        waitUntil("the matches", () -> rows(search, R.id.service_orders_recycler_view).equals(JAM + "\n")
                && !backend.requests("GET", "kb/articles/search").isEmpty());
        assertEquals("paper", backend.requests("GET", "kb/articles/search").get(0).param("keyword"));
        assertEquals(View.GONE, initial.getVisibility());

        field.setText("zzz");
        // The request count of at least two proves zzz was sent before the empty holder is judged.
        waitUntil("the empty holder", () -> empty.getVisibility() == View.VISIBLE && backend.requests("GET", "kb/articles/search").size() >= 2);
        // A single character brings back the initial holder with no new request, so the count
        // stays at two.
        field.setText("p");
        assertEquals(View.VISIBLE, initial.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, backend.requests("GET", "kb/articles/search").size());

        // A search still running when the text drops back to one character shows nothing later.
        field.setText("power");
        field.setText("p");
        // The wait runs on wall-clock time because a late answer gives nothing else to wait on.
        // After it, the result list must still be gone.
        long until = System.currentTimeMillis() + 1500;
        waitUntil("the time a late answer takes", () -> System.currentTimeMillis() > until);
        assertEquals(View.VISIBLE, initial.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.service_orders_recycler_view).getVisibility());

        // A fresh search brings the list back, and tapping the match opens article 200.
        field.setText("paper");
        waitUntil("the matches", () -> rows(search, R.id.service_orders_recycler_view).equals(JAM + "\n"));
        tap(search, R.id.service_orders_recycler_view, JAM);
        assertEquals("200", articleOpened(search));
    }

    @Test
    public void highlightsAndRecentListsSortedByName() {
        Backend backend = backend();
        KnowledgeBaseParentActivity kb = open(KnowledgeBaseParentActivity.Companion::show, KnowledgeBaseParentActivity.class);
        waitUntil("the categories", () -> rows(kb, R.id.files_recycler_view_directory).contains("Printers"));
        kb.findViewById(R.id.highlight_button).performClick();
        KnowledgeBaseOtherActivity highlights = next(kb, KnowledgeBaseOtherActivity.class);
        // Only highlighted articles are listed, in name order: the jam article, then the POS one.
        waitUntil("the highlights", () -> rows(highlights, R.id.files_recycler_view_kbother).equals(JAM + "\n" + POS + "\n"));
        assertEquals("Highlighted", title(highlights));
        tap(highlights, R.id.files_recycler_view_kbother, POS);
        assertEquals("100", articleOpened(highlights));

        kb.findViewById(R.id.recent_button).performClick();
        KnowledgeBaseOtherActivity recent = next(kb, KnowledgeBaseOtherActivity.class);
        // Recent lists all three articles in name order and is fetched once. Sort entry 3 then
        // puts the newest first.
        waitUntil("the recent posts", () -> rows(recent, R.id.files_recycler_view_kbother).equals(JAM + "\n" + POS + "\n" + SUPPLY + "\n")
                && !backend.requests("GET", "kb/recent-posts/articles").isEmpty());
        assertEquals("Recent", title(recent));
        assertEquals(1, backend.requests("GET", "kb/recent-posts/articles").size());
        sort(recent, 3);
        waitUntil("newest first", () -> rows(recent, R.id.files_recycler_view_kbother).equals(POS + "\n" + SUPPLY + "\n" + JAM + "\n"));

        // Every article is unhighlighted in the store, so a fresh highlight screen finds none and
        // shows its empty holder with no rows.
        for (com.google.gson.JsonElement a : backend.store().getAsJsonObject("kb").getAsJsonArray("articles")) {
            a.getAsJsonObject().addProperty("highlight", false);
        }
        KnowledgeBaseOtherActivity none = open(a -> KnowledgeBaseOtherActivity.Companion.show(a, "highlight"), KnowledgeBaseOtherActivity.class);
        waitUntil("the empty holder", () -> !shownText(none, com.zensavia.ssd.fe.china1.R.id.empty_holder).isEmpty());
        assertEquals("", rows(none, R.id.files_recycler_view_kbother));
    }

    @Test
    public void articlesRelatedToAServiceOrder() {
        Backend backend = backend();
        // Service order 1001 has two related articles, while 9999 has none and shows the empty
        // holder.
        KnowledgeBaseSoRelatedActivity related = open(a -> KnowledgeBaseSoRelatedActivity.Companion.show(a, 1001), KnowledgeBaseSoRelatedActivity.class);
        waitUntil("the related articles", () -> rows(related, R.id.files_recycler_view_sorelated).equals(POS + "\n" + SUPPLY + "\n")
                && !backend.requests("GET", "so/related-articles/1001").isEmpty());
        assertEquals(1, backend.requests("GET", "so/related-articles/1001").size());
        // Sort entry 2 orders oldest first, reversing the initial order.
        sort(related, 2);
        waitUntil("oldest first", () -> rows(related, R.id.files_recycler_view_sorelated).equals(SUPPLY + "\n" + POS + "\n"));
        tap(related, R.id.files_recycler_view_sorelated, SUPPLY);
        assertEquals("101", articleOpened(related));

        KnowledgeBaseSoRelatedActivity none = open(a -> KnowledgeBaseSoRelatedActivity.Companion.show(a, 9999), KnowledgeBaseSoRelatedActivity.class);
        waitUntil("the empty holder", () -> !shownText(none, com.zensavia.ssd.fe.china1.R.id.empty_holder).isEmpty());
    }
}
