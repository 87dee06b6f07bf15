/*
 * Tests the resolve-on-site form opened from the service-order details' primary button. Static
 * helpers adjust order 1003 in the backend store and build the details activity, either from an
 * intent with the order set directly or through open as the list opens it. Further helpers pick
 * spinner entries, type into text fields, and attach a file through the upload sheet and the
 * document picker. The tests cover three cases: a confirmed CI swap, a full resolve whose file is
 * uploaded before the status change, and a failed upload that blocks the status change. In the
 * last two, the form's result is handed back to the details by hand, and the upload and status
 * requests are awaited only after that.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.order;
import static com.zensavia.sds.AppTestSupport.settle;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.entity.ReturnSolve;
import com.zensavia.sds.entity.ServiceOrderDetailData;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity;
import fr.ganfra.materialspinner.MaterialSpinner;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Resolve on site from the details' Resolve, for a country-44 site without inventory. */
@RunWith(RobolectricTestRunner.class)
public class ResolveOnSiteTest {

    /** Order 1003 (checked in) on a country-44 site whose organisation has no inventory subscription. */
    static JsonObject checkedInOrder(Backend backend, int country, int inventory) {
        // Finds order 1003 in the backend's service_orders and sets country_id and
        // inventory_subscription on its site, and inventory_subscription on the site's
        // organisation; (44, 0) gives a country-44 site without inventory. The returned object is
        // the stored one, so the backend serves these changes.
        for (JsonElement e : backend.store().getAsJsonArray("service_orders")) {
            JsonObject so = e.getAsJsonObject();
            if (so.get("id").getAsInt() == 1003) {
                JsonObject site = so.getAsJsonObject("so_site");
                site.addProperty("country_id", country);
                site.addProperty("inventory_subscription", inventory);
                site.getAsJsonObject("organization").addProperty("inventory_subscription", inventory);
                return so;
            }
        }
        // No order 1003 in the store fails the test here rather than later with a null.
        throw new AssertionError("no order 1003");
    }

    /** The details of order 1003, holding the order as the stand-in serves it. */
    static ServiceOrderDetailsActivity details(JsonObject order) {
        // The intent carries the number SO-2025-1003 and the id 1003 under the keys the details
        // read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceOrderDetailsActivity.class)
                .putExtra("serviceOrderNo", "SO-2025-1003").putExtra("serviceOrderId", 1003);
        ServiceOrderDetailsActivity details = Robolectric.buildActivity(ServiceOrderDetailsActivity.class, intent).setup().get();
        // The order is set on the details directly from the JSON through Gson, so the test does
        // not wait for the details to load it.
        details.setServiceOrder(new Gson().fromJson(order, ServiceOrderDetailData.class));
        return details;
    }

    /** Logged in, the details of an order opened as the list opens them, once the order is shown. */
    public static ServiceOrderDetailsActivity open(String soNo, int id) {
        // The login is stored before anything is built; the plain host activity exists only to
        // create the intent through Companion.getIntent.
        AppTestSupport.storeLogin();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceOrderDetailsActivity screen = Robolectric.buildActivity(ServiceOrderDetailsActivity.class,
                ServiceOrderDetailsActivity.Companion.getIntent(host, soNo, id)).setup().get();
        waitUntil("the order " + soNo, () -> AppTestSupport.screenText(screen).contains(soNo));
        return screen;
    }

    /** Opens the resolve form from the details' primary button (Resolve). */
    static ServiceOrderResolveFormActivity openResolve(ServiceOrderDetailsActivity details) {
        // For a checked-in order the primary button is Resolve, and its click starts the resolve
        // form.
        details.findViewById(R.id.primary_action_btn).performClick();
        return next(details, ServiceOrderResolveFormActivity.class);
    }

    /**
     * item counts from the first real choice, and position item + 1 is selected; for example, item
     * 1 selects position 2 and needs an adapter of at least 3 entries.
     */
    static void pick(Activity a, int spinner, int item) {
        MaterialSpinner s = a.findViewById(spinner);
        // Settling first lets the previous level's load fill this spinner before its entries are
        // counted.
        settle();
        waitUntil("choices of " + a.getResources().getResourceEntryName(spinner),
                () -> s.getAdapter() != null && s.getAdapter().getCount() > item + 1);
        // Robolectric's setSelection tells the listener at once and the layout tells it again, so
        // a choice loads the next level twice: both answers are in before the next choice
        s.setSelection(item + 1);
        // Idling and settling after the choice lets both loads of the next level finish before the
        // next pick.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settle();
    }


    /**
     * Writes into the EditText inside the TextInputLayout, so the form's text watchers see the
     * change.
     */
    public static void type(Activity a, int layout, String text) {
        ((TextInputLayout) a.findViewById(layout)).getEditText().setText(text);
    }

    /** Attaches a document through the form's upload button, the Document choice and the picker's reply. */
    static void attach(ServiceOrderResolveFormActivity form, File file) {
        // Grants storage and camera permissions before clicking upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        form.findViewById(R.id.uploads_btn).performClick();
        waitUntil("the file type sheet", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog sheet = latestDialog();
        // The sheet's list id comes from a different package's R class.
        RecyclerView choices = sheet.findViewById(com.zensavia.ssd.fe.china1.R.id.files_recycler_view);
        // The list is measured and laid out by hand, because findViewHolderForAdapterPosition
        // finds only holders that are laid out; position 3 is the Document choice.
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The click must have started the document picker; its reply is a file URI, delivered with
        // receiveResult.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A CI swap that the server confirms carries the form on, which then closes. */
    @Test
    public void confirmedCiSwapClosesTheForm() {
        // Calls confirmSolve on the presenter directly with order 1003 and an empty list; the form
        // must then close after the CI-change swap POST.
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        ServiceOrderResolveFormActivity form = openResolve(details(checkedInOrder(backend, 44, 0)));
        form.presenter.confirmSolve(new ReturnSolve(1003, null, List.of()));
        waitUntil("the form closed", () -> form.isFinishing() && !backend.requests("POST", "v1/ci-changes/swap").isEmpty());
    }

    /**
     * A full resolve: cascading spinners, a capped transport fee, a required action taken and an
     * attached file uploaded before the status change.
     */
    @Test
    public void resolvesWithProductCategoriesAndUploadsTheFileFirst() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        ServiceOrderDetailsActivity details = details(checkedInOrder(backend, 44, 0));
        ServiceOrderResolveFormActivity form = openResolve(details);

        // For this country-44 site the mileage fields are hidden.
        assertFalse(form.findViewById(R.id.milage_go_layout).isShown());
        // Each level is picked only after the previous choice has loaded it, so these picks must
        // stay in this order.
        pick(form, R.id.product_spinner, 0);          // Point of Sale
        pick(form, R.id.product_type_spinner, 0);     // Terminal
        pick(form, R.id.product_category_spinner, 0); // Hardware
        pick(form, R.id.product_breakdown_spinner, 1); // Screen failure
        pick(form, R.id.sg1_spinner, 0);              // Corrective
        pick(form, R.id.sg2_spinner, 1);              // Replace
        pick(form, R.id.sg3_spinner, 0);
        pick(form, R.id.sg4_spinner, 1);
        type(form, R.id.input_layout_remarks, "Cable secured");
        type(form, R.id.input_layout_csr, "CSR-77");
        EditText transport = form.findViewById(R.id.input_layout_transport_fee_text);
        // The transport fee field keeps at most two decimals, so 12.345 becomes 12.34.
        transport.setText("12.345");
        assertEquals("12.34", transport.getText().toString());
        // Resolve stays disabled until action taken is filled, and enables as soon as it is typed.
        assertFalse("resolve without action taken", form.findViewById(R.id.resolve_btn).isEnabled());
        type(form, R.id.input_layout_action_taken, "Replaced the cable");
        assertTrue(form.findViewById(R.id.resolve_btn).isEnabled());

        // A temporary PDF holding the text "report", which the upload assertion reads back.
        File doc = File.createTempFile("report", ".pdf");
        Files.write(doc.toPath(), "report".getBytes());
        attach(form, doc);
        // Resolve closes the form at once; the details receive its result intent and send the
        // requests from there.
        form.findViewById(R.id.resolve_btn).performClick();
        assertTrue(form.isFinishing());
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());

        // Waiting for the status POST is enough, because by then exactly one upload must be
        // recorded, with the file's text in the file2upload part.
        waitUntil("the resolve", () -> !backend.requests("POST", "so/change-status/1003").isEmpty());
        List<RecordedRequest> uploads = backend.requests("POST", "uploadfile");
        assertEquals(1, uploads.size());
        assertEquals("report", uploads.get(0).part("file2upload").text());
        JsonObject sent = backend.requests("POST", "so/change-status/1003").get(0).json().getAsJsonObject();
        assertEquals("resolve-without-part", sent.get("state").getAsString());
        assertEquals("Replaced the cable", sent.get("action_taken").getAsString());
        assertEquals("CSR-77", sent.get("csr").getAsString());
        assertEquals("12.34", sent.get("transport_fee").getAsString());
        // The picks of items 0, 0, 0 and 1 arrive as ids 1/1/1/2.
        assertEquals("1/1/1/2", sent.get("product_id").getAsString() + "/" + sent.get("product_type_id").getAsString() + "/"
                + sent.get("product_category_id").getAsString() + "/" + sent.get("product_break_down").getAsString());
        // Service categories 1 and 2 are sent as ids 1 and 2, while categories 3 and 4 are sent as
        // A1 and B2.
        assertEquals("1/2/A1/B2", sent.get("service_category_1").getAsString() + "/" + sent.get("service_category_2").getAsString() + "/"
                + sent.get("service_category_3").getAsString() + "/" + sent.get("service_category_4").getAsString());
        // The backend's stored order must show the new state and the one upload.
        JsonObject so = checkedIn(backend);
        assertEquals("Resolved without part", so.get("state").getAsString());
        assertEquals(1, so.getAsJsonArray("uploads").size());
    }

    @Test
    public void failedUploadShowsItsMessageAndDoesNotResolve() throws Exception {
        Backend backend = AppTestSupport.backend();
        AppTestSupport.storeLogin();
        // Country 1 this time, still with no inventory subscription.
        ServiceOrderDetailsActivity details = details(checkedInOrder(backend, 1, 0));
        ServiceOrderResolveFormActivity form = openResolve(details);
        // The empty file is attached, then deleted after Resolve but before the details get the
        // result, so the upload has no file to read.
        File doc = File.createTempFile("gone", ".pdf");
        attach(form, doc);
        type(form, R.id.input_layout_action_taken, "Rebooted");
        form.findViewById(R.id.resolve_btn).performClick();
        doc.delete();
        shadowOf(details).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());

        String failed = details.getString(R.string.upload_failed_message);
        // The failure shows upload_failed_message as a toast, and no status change is posted.
        waitUntil("the failure toast", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests("POST", "so/change-status/1003").isEmpty());
    }

    /**
     * Returns order 1003 as the backend currently stores it.
     */
    static JsonObject checkedIn(Backend backend) {
        return order(backend, 1003);
    }

}
