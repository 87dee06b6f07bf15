/*
 * Shared helpers for the inventory tests. login() readies the Backend and the stored login, and
 * item() reads the Backend's store. The other methods walk a view tree recursively. open() taps
 * collapsed organisation cards, rowIn() finds the innermost RecyclerView row showing some text,
 * and find() finds a view with a given id whose own row shows that text. Every walk skips views
 * that are not VISIBLE, so hidden subtrees are never searched or tapped, and all text is read
 * through AppTestSupport.screenText.
 */
package com.zensavia.sds.inventory;

import static com.zensavia.sds.AppTestSupport.screenText;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;

/** What the inventory tests share: a login with the sample engineer's id and profile, and view lookups. */
final class Inv {
    private Inv() {
    }

    /** The stand-in with the sample data, and the engineer logged in as the app's login leaves it. */
    static Backend login() {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        return backend;
    }

    /** The store's inventory item with this serial. */
    static JsonObject item(Backend backend, String sn) {
        // Returns the element held in the store's items array itself, so a test can edit it before
        // a screen loads, as InventoryListingTest does with ci_status.
        for (com.google.gson.JsonElement e : backend.store().getAsJsonObject("inventory").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("ci_sn").getAsString().equals(sn)) {
                return e.getAsJsonObject();
            }
        }
        // An unknown serial fails the test here instead of returning null to the caller.
        throw new AssertionError("no item " + sn);
    }

    static String dialogText(Dialog dialog) {
        // A null dialog reads as empty text, so a waitUntil on dialogText keeps polling instead of
        // throwing.
        return dialog == null ? "" : screenText(dialog.getWindow().getDecorView());
    }

    /** What the list screen shows once each organisation card is opened (the cards start collapsed; a tap opens one). */
    static String opened(Activity activity) {
        open(activity.getWindow().getDecorView());
        return screenText(activity);
    }

    private static void open(View view) {
        // Hidden views and plain leaf views end the walk; only ViewGroups can hold a card header.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return;
        }
        // A parent_list header is tapped only while the child_layout under its parent is not
        // visible, so calling opened() on every poll of a waitUntil never closes a card it already
        // opened. The walk stops at the header either way.
        if (view.getId() == R.id.parent_list) {
            View rows = ((View) view.getParent()).findViewById(R.id.child_layout);
            if (rows.getVisibility() != View.VISIBLE) {
                view.performClick();
            }
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            open(group.getChildAt(i));
        }
    }

    /** The visible view with this id whose subtree shows the text. */
    static <T extends View> T within(View root, String text, int id) {
        View found = find(root, text, id);
        if (found == null) {
            throw new AssertionError("no view " + id + " showing " + text);
        }
        // The cast is unchecked, so a T that does not match the found view fails with a
        // ClassCastException at the caller, not here.
        @SuppressWarnings("unchecked") T t = (T) found;
        return t;
    }

    /** The innermost list row showing the text. */
    static View row(View root, String text) {
        View found = rowIn(root, text);
        if (found == null) {
            throw new AssertionError("no row showing " + text);
        }
        return found;
    }

    private static View rowIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        // Children are searched before the view itself, so when an outer row also contains the
        // text, the inner row is returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            View inner = rowIn(group.getChildAt(i), text);
            if (inner != null) {
                return inner;
            }
        }
        // Only a direct child of a RecyclerView counts as a row, so a text match on the screen's
        // outer layouts is never returned.
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView && screenText(view).contains(text)) {
            return view;
        }
        return null;
    }

    private static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text, id);
                if (v != null) {
                    return v;
                }
            }
        }
        if (view.getId() != id) {
            return null;
        }
        // Climbs from the view with the id toward the root and returns it once the view or an
        // ancestor shows the text. Reaching a RecyclerView ends the climb with null, so a checkbox
        // only matches text inside its own row. For example, searching select_CB for PRN-T80-0001
        // skips the POS row's checkbox, whose climb hits the list first, and matches the printer
        // row's.
        View holder = view;
        while (holder.getParent() instanceof View) {
            if (screenText(holder).contains(text)) {
                return view;
            }
            holder = (View) holder.getParent();
            if (holder instanceof androidx.recyclerview.widget.RecyclerView) {
                return null;
            }
        }
        return null;
    }
}
