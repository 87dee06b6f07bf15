/*
 * Tests the add-attachments screen reached from a service order's details menu. The helpers open
 * the screen and choose a file type on its bottom sheet, answer the document picker with files or
 * leave the gallery helper to answer, then count the listed files. The tests upload a picked
 * document and two gallery images, each as a request with a file2upload part whose name and length
 * are checked. Others check the refusals for an unsupported type, a file over 25 MB and a sixth
 * file, and a failed upload after the picked file was deleted.
 */
package com.zensavia.sds.resolve;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.pickInGallery;
import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import androidx.recyclerview.widget.RecyclerView;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity;
import com.zensavia.sds.mvp.soAddAttachment.SOAddAttachmentActivity;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add attachments from the details' more options while the incident is open. */
@RunWith(RobolectricTestRunner.class)
public class AddAttachmentsTest {

    /**
     * The first item of the details' more-options dialog is add attachments; next returns the
     * screen it starts.
     */
    static SOAddAttachmentActivity open(ServiceOrderDetailsActivity details) {
        shadowOf(details).clickMenuItem(R.id.action_more);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(0); // Add attachments
        return next(details, SOAddAttachmentActivity.class);
    }

    /** Choose, and the file type at this position of the sheet: the picker that it starts. */
    static Intent choose(SOAddAttachmentActivity screen, int type) {
        // Granted up front so the screen's permission checks pass and the picker starts directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.choose_btn).performClick();
        // The sheet opens as a dialog, so its list is read from the latest one.
        waitUntil("the file type sheet", () -> latestDialog() != null && latestDialog().isShowing());
        RecyclerView choices = latestDialog().findViewById(com.zensavia.ssd.fe.china1.R.id.files_recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these the lookup would return null.
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.findViewHolderForAdapterPosition(type).itemView.performClick();
        // Returns the intent of the picker that the chosen row started for a result; the tests use
        // position 1 for the gallery and 3 for documents.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Choose, Document, and the picker's answer with these files. */
    static void pick(SOAddAttachmentActivity screen, File... files) {
        // files must hold at least one file, since the clip is built from files[0].
        Intent picker = choose(screen, 3);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Each file becomes one item of the clip data, the way a multiple selection comes back
        // from the picker.
        ClipData clip = ClipData.newRawUri("files", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, answer);
        // Idles the main looper so the result has been handled before callers read the list or the
        // toasts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static File file(String name, long size) throws Exception {
        // A fresh temporary directory on each call, so equal names never collide.
        File f = new File(Files.createTempDirectory("att").toFile(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            // Only the size matters: the file is extended to size bytes without content being
            // written, e.g. 26 MB for the size check.
            out.setLength(size);
        }
        return f;
    }

    /**
     * The number of files the screen currently lists for upload.
     */
    static int listed(SOAddAttachmentActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.files_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void uploadsThePickedDocumentThenTheDetailsReload() throws Exception {
        Backend backend = AppTestSupport.backend();
        ServiceOrderDetailsActivity details = ResolveOnSiteTest.open("SO-2025-1003", 1003);
        SOAddAttachmentActivity screen = open(details);
        // A 6-byte PDF; the upload part must carry exactly those 6 bytes.
        pick(screen, file("report.pdf", 6));
        assertEquals(1, listed(screen));
        // Details GETs before the upload, so a reload after it can be seen.
        int loads = backend.requests("GET", "engineer/service-orders/details/1003").size();
        screen.findViewById(R.id.upload_btn).performClick();

        // The screen closes once the upload is done.
        waitUntil("the upload", () -> screen.isFinishing() && !backend.requests("POST", "uploadfile").isEmpty());
        assertEquals(1, backend.requests("POST", "uploadfile").size());
        assertEquals(6, backend.requests("POST", "uploadfile").get(0).part("file2upload").content.length);
        waitUntil("the details reloaded", () -> backend.requests("GET", "engineer/service-orders/details/1003").size() > loads);
    }

    /** The gallery's picks come back as the media store answers them, and upload. */
    @Test
    public void uploadsTwoImagesTickedInTheGallery() throws Exception {
        Backend backend = AppTestSupport.backend();
        SOAddAttachmentActivity screen = open(ResolveOnSiteTest.open("SO-2025-1003", 1003));
        // The gallery is answered from the public Pictures directory; the two images get distinct
        // sizes, 3 and 5 bytes, so they can be told apart.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "front.jpg").toPath(), new byte[3]);
        Files.write(new File(pictures, "back.png").toPath(), new byte[5]);
        Intent request = choose(screen, 1); // Gallery
        // Positions 0 and 1 come back as back.png and front.jpg, and the uploads follow that
        // order.
        pickInGallery(screen, request, 0, 1); // back.png, front.jpg
        assertEquals(2, listed(screen));
        screen.findViewById(R.id.upload_btn).performClick();

        waitUntil("the upload", screen::isFinishing);
        List<RecordedRequest> uploads = backend.requests("POST", "uploadfile");
        assertEquals(2, uploads.size());
        assertEquals("back.png", uploads.get(0).part("file2upload").filename);
        assertEquals(5, uploads.get(0).part("file2upload").content.length);
        assertEquals("front.jpg", uploads.get(1).part("file2upload").filename);
    }

    @Test
    public void refusesOtherTypesAFileTooManyAndMoreThan25Mb() throws Exception {
        AppTestSupport.backend();
        SOAddAttachmentActivity screen = open(ResolveOnSiteTest.open("SO-2025-1003", 1003));
        // Each refused pick shows a toast and adds nothing to the list.
        pick(screen, file("setup.exe", 6));
        assertEquals(screen.getString(R.string.non_supported_file_type), ShadowToast.getTextOfLatestToast());
        // 26 MB is just over the 25 MB limit.
        pick(screen, file("big.pdf", 26L * 1024 * 1024));
        assertEquals(screen.getString(R.string.selected_files_not_more_than_25mb), ShadowToast.getTextOfLatestToast());
        // Six files at once: five are kept and the sixth is refused; the earlier picks added
        // nothing, so the count is exactly 5.
        pick(screen, file("1.pdf", 1), file("2.pdf", 1), file("3.pdf", 1), file("4.pdf", 1), file("5.pdf", 1), file("6.pdf", 1));
        assertEquals(screen.getString(R.string.cannot_add_more_than_5_files), ShadowToast.getTextOfLatestToast());
        assertEquals(5, listed(screen));
        // Refusals keep the screen open.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aFailedUploadShowsItsToastAndCloses() throws Exception {
        Backend backend = AppTestSupport.backend();
        SOAddAttachmentActivity screen = open(ResolveOnSiteTest.open("SO-2025-1003", 1003));
        File gone = file("gone.pdf", 6);
        pick(screen, gone);
        // Deleted after it was listed, so reading it for the upload fails.
        gone.delete();
        screen.findViewById(R.id.upload_btn).performClick();
        waitUntil("the failure toast", () -> screen.getString(R.string.upload_failed_message).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // Any request that did reach the backend did not succeed; none need have been made.
        assertTrue(backend.requests("POST", "uploadfile").stream().noneMatch(r -> r.status == 200));
    }
}
