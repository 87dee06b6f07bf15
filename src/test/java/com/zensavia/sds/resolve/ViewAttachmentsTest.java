/*
 * Gives order 1003 three uploads and its incident two image attachments. It opens the details and
 * taps each attachment: an image and a video open their viewers, and a PDF opens as a VIEW intent.
 * Each viewer's download is checked through Robolectric's DownloadManager shadow, including the
 * completion broadcast and its toast. The incident screen, opened from its number, shows its own
 * attachments in the image viewer, with the URL-encoded name shown decoded.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.ImageViewer.ImageViewerActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail.IncidentDetailActivity;
import com.zensavia.sds.mvp.videoViewer.VideoViewerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The details' and the incident's attachments open in the viewers, which download to Downloads. */
@RunWith(RobolectricTestRunner.class)
public class ViewAttachmentsTest {
    /**
     * All attachment links are this base plus the file name, and the download checks rebuild the
     * URL the same way.
     */
    static final String FILES = "https://localhost/api/files/uploads/";

    /**
     * Ids start at 1 because each one is taken from the array's size before the add. All three
     * links of an entry point to the same URL.
     */
    static JsonArray files(String... names) {
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject u = new JsonObject();
            u.addProperty("id", out.size() + 1);
            u.addProperty("service_order_id", 1003);
            u.addProperty("upload_link", FILES + name);
            u.addProperty("small_file_link", FILES + name);
            u.addProperty("optimized_file_link", FILES + name);
            out.add(u);
        }
        return out;
    }

    /** Taps the n-th attachment of a list and returns what the tap started. */
    static Intent tap(Activity screen, int list, int n) {
        // The list is measured and laid out so that its view holders exist before a card is
        // tapped.
        RecyclerView rv = screen.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 2000, 400);
        rv.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.so_attachment_card).performClick();
        // The started intent is peeked, not taken, so next can still pick up the viewer.
        return shadowOf(screen).peekNextStartedActivity();
    }

    /** Downloads from the viewer's menu; the finished download shows downloading_complete. */
    static void download(Activity viewer, java.util.function.LongSupplier refid, String name) {
        // Requests are counted before the menu tap, so the wait below needs a new request, not one
        // left over from an earlier download.
        int before = downloads().getRequestCount();
        shadowOf(viewer).clickMenuItem(R.id.action_download);
        waitUntil("the download", () -> downloads().getRequestCount() > before);
        // The viewer's refid is read only after the request is queued, and it is used to look up
        // that request.
        long id = refid.getAsLong();
        DownloadManager.Request request = downloads().getRequest(id);
        assertEquals(FILES + name, shadowOf(request).getUri().toString());
        // The destination must end in the public Downloads folder followed by the file name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/" + name));
        // The completion broadcast is sent by hand with the same id, and the idle lets the
        // viewer's receiver show its toast.
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(viewer.getString(R.string.downloading_complete), ShadowToast.getTextOfLatestToast());
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void attachmentsOpenInTheirViewersWhichDownload() {
        Backend backend = AppTestSupport.backend();
        JsonObject order = AppTestSupport.order(backend, 1003);
        order.add("uploads", files("photo.jpg", "clip.mp4", "report.pdf"));
        // The second name is URL-encoded; the last assertion expects it shown decoded.
        order.getAsJsonObject("incident").add("attachments", files("site.png", "plan%20100%25.png"));
        order.getAsJsonObject("incident").addProperty("incident_no", "I-2025-0503"); // incident numbers that link have "I-"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Permissions are granted before opening the order so that the viewers' downloads are not
        // held up by permission requests.
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2025-1003", 1003);

        // The three uploads are an image, a video and a PDF, so each tap is expected to open a
        // different viewer.
        tap(details, R.id.so_details_files_recycler_view, 0);
        ImageViewerActivity image = next(details, ImageViewerActivity.class);
        assertTrue(screenText(image).contains("photo.jpg"));
        download(image, image::getRefid, "photo.jpg");

        tap(details, R.id.so_details_files_recycler_view, 1);
        VideoViewerActivity video = next(details, VideoViewerActivity.class);
        download(video, video::getRefid, "clip.mp4");

        // The PDF is not opened in an app viewer; the tap starts a VIEW intent for its link.
        Intent pdf = tap(details, R.id.so_details_files_recycler_view, 2);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(FILES + "report.pdf", pdf.getDataString());
        // The PDF's intent is taken off the queue so the next started activity is the incident
        // screen.
        shadowOf(details).getNextStartedActivity();

        // The incident number is tappable because it has the "I-" prefix set above.
        details.findViewById(R.id.incident_no_tv).performClick();
        IncidentDetailActivity incident = next(details, IncidentDetailActivity.class);
        tap(incident, R.id.incident_attachment_rv, 0);
        assertEquals(FILES + "site.png", next(incident, ImageViewerActivity.class).getLink());
        tap(incident, R.id.incident_attachment_rv, 1);
        // The encoded name "plan%20100%25.png" has to show decoded as "plan 100%.png".
        assertTrue(screenText(next(incident, ImageViewerActivity.class)).contains("plan 100%.png"));
    }
}
