/*
 * Robolectric tests that run the incident chat screen against an in-memory Backend. Each test gets
 * a backend, logs in, and changes the chat data for an incident before `open` shows the screen. It
 * then waits for text or state and checks the views, the toasts, the activities started, the
 * requests the backend recorded and its store. Push notifications are imitated with `pushy.me`
 * broadcasts followed by a short idle of the main looper. Screens built outside `open` are
 * unregistered from the default EventBus when a test ends.
 */
package com.zensavia.sds.timelinechat;

import static com.zensavia.sds.AppTestSupport.latestDialog;
import static com.zensavia.sds.AppTestSupport.pickInGallery;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.timelinechat.ChatTestSupport.chat;
import static com.zensavia.sds.timelinechat.ChatTestSupport.login;
import static com.zensavia.sds.timelinechat.ChatTestSupport.messages;
import static com.zensavia.sds.timelinechat.ChatTestSupport.open;
import static com.zensavia.sds.timelinechat.ChatTestSupport.repo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.backend.RecordedRequest;
import com.zensavia.sds.chat_entities_implementation.Message;
import com.zensavia.sds.dialogs.SelectFEInvDialog;
import com.zensavia.sds.mvp.ImageViewer.ImageViewerActivity;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.timelinechat.CustomIncomingTextMessageViewHolder;
import com.zensavia.sds.mvp.timelinechat.CustomOutcomingTextMessageViewHolder;
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity;
import com.zensavia.sds.mvp.videoViewer.VideoViewerActivity;
import com.zensavia.sds.dialogs.SelectTypeOfFileDialog;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncidentChatTest {

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden. An id missing from the
     * layout gives a null view and fails with an exception, not false.
     */
    private static boolean shown(IncidentChatActivity chat, int id) {
        return chat.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The bubble of the message with this text, as the chat's list shows it. */
    private static View bubble(IncidentChatActivity chat, String text) {
        // Only the rows currently attached to the RecyclerView are scanned, not every adapter
        // item, so a message laid out off screen is not found.
        RecyclerView list = chat.findViewById(R.id.messages_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.bubble);
            // The match uses the Message kept as the bubble's tag and compares its text exactly,
            // so rows without a tagged bubble are skipped.
            if (b != null && b.getTag() instanceof Message && text.equals(((Message) b.getTag()).getText())) return b;
        }
        // Failing here names the missing text in the test report.
        throw new AssertionError("no bubble " + text);
    }

    /**
     * Imitates one push as a broadcast. A `userId` of 0 leaves the `user_id` extra out entirely
     * rather than sending 0, as the checkout and reassign pushes need.
     */
    private static void push(String type, int incidentId, int userId, String soNo, String soState, String message) {
        Intent push = new Intent("pushy.me");
        push.putExtra("notification_type", type);
        push.putExtra("title", "SO " + soNo);
        push.putExtra("message", message);
        push.putExtra("incident_id", incidentId);
        if (userId != 0) push.putExtra("user_id", userId);
        push.putExtra("user", "Siti Nurhaliza");
        push.putExtra("so_no", soNo);
        push.putExtra("so_state", soState);
        push.putExtra("created_at", "2025-01-16 09:00:00");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Advances the paused main looper's clock by 400 ms and runs what falls due, so receivers
        // and the work they post have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void openChatShowsHistoryParticipantsAndClearsUnread() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        // One unread mark on incident 501 before opening, so the check that opening clears it (the
        // unread map ends empty) has something to clear.
        repo().increaseUnreadChat("501");
        // Copies the first log with `deepCopy` so that changing it leaves the original entry
        // intact. Sender 7 is the logged-in user, as the sent-message test confirms, so this copy
        // should show as an own message.
        JsonObject own = chat(backend, 501).getAsJsonArray("logs").get(0).getAsJsonObject().deepCopy();
        own.addProperty("id", 2);
        own.addProperty("body", "ETA 30 minutes");
        own.addProperty("sender_id", 7);
        // Added before `open`, because the screen reads the history when it opens.
        chat(backend, 501).getAsJsonArray("logs").add(own);
        IncidentChatActivity chat = open(backend, 501);
        waitUntil("the history", () -> screenText(chat).contains("Engineer assigned, please update your ETA."));
        RecyclerView list = chat.findViewById(R.id.messages_list);   // own messages on the right
        // Counts rows that have both the expected text and the expected holder class. 2 means the
        // own message used the outgoing holder and the other sender's used the incoming one.
        int sides = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = screenText(list.getChildAt(i));
            Object holder = list.getChildViewHolder(list.getChildAt(i));
            if (row.contains("ETA 30 minutes") && holder instanceof CustomOutcomingTextMessageViewHolder) sides++;
            if (row.contains("Engineer assigned") && holder instanceof CustomIncomingTextMessageViewHolder) sides++;
        }
        assertEquals(2, sides);
        // The participants are shown joined with ", ".
        waitUntil("the participants", () -> screenText(chat).contains("Service Desk, Aiman Rahman"));
        assertTrue(screenText(chat).contains("SO-2025-1001"));
        assertTrue(shown(chat, R.id.input));
        assertFalse(shown(chat, R.id.archive_chat_tv));
        assertTrue(repo().getUnreadChatforAllIncidents().isEmpty());

        // the screen re-created from its saved state, as after a rotation, shows the history again
        IncidentChatActivity again = Robolectric.buildActivity(IncidentChatActivity.class, chat.getIntent()).setup(new Bundle()).get();
        waitUntil("the history again", () -> screenText(again).contains("ETA 30 minutes"));
        // Takes the extra screen off the default EventBus so that later events in this test do not
        // reach it.
        EventBus.getDefault().unregister(again);

        // a closed incident (status 5) is read only
        chat(backend, 502).addProperty("status", 5);
        IncidentChatActivity closed = open(backend, 502);
        waitUntil("the archive notice", () -> shown(closed, R.id.archive_chat_tv));
        assertFalse(shown(closed, R.id.input));
        assertTrue(screenText(closed).contains(closed.getString(R.string.archive_chat)));
    }

    @Test
    public void sendTextShowsPendingThenSent() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        IncidentChatActivity chat = open(backend, 501);
        waitUntil("the history", () -> screenText(chat).contains("Engineer assigned"));
        EditText box = chat.findViewById(R.id.messageInput);
        box.setText("On my way");
        chat.findViewById(R.id.messageSendButton).performClick();
        // The newest message is at index 0. It is read straight after the click, before any
        // idling, so it is still the pending copy.
        IMessage pending = messages(chat).get(0);
        assertEquals("On my way", pending.getText());
        assertFalse(((Message) pending).isSent());
        // Both conditions are needed: the bubble turning sent and the backend having recorded the
        // POST.
        waitUntil("the message sent", () -> ((Message) messages(chat).get(0)).isSent() && !backend.requests("POST", "incident-chat").isEmpty());
        assertTrue(screenText(chat).contains("On my way"));

        List<RecordedRequest> sent = backend.requests("POST", "incident-chat");
        assertEquals(1, sent.size());
        JsonObject body = sent.get(0).json().getAsJsonObject();
        // Read with `getAsString`, so the incident id passes whether it was posted as text or as a
        // number.
        assertEquals("501", body.get("incident_id").getAsString());
        assertEquals(7, body.get("sender_id").getAsInt());
        assertEquals("On my way", body.get("body").getAsString());
        // The pending message's own id travels as `fake_id`.
        assertEquals(pending.getId(), body.get("fake_id").getAsString());
        assertTrue(body.has("token") && body.has("should_display"));
        // Index 1 because the store now holds the original log at 0 and the new one after it.
        assertEquals("On my way", chat(backend, 501).getAsJsonArray("logs").get(1).getAsJsonObject().get("body").getAsString());

        // a blank message sends nothing
        box.setText("   ");
        chat.findViewById(R.id.messageSendButton).performClick();
        // Runs any queued work, so a send would have been recorded before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backend.requests("POST", "incident-chat").size());
    }

    /** Until the history has loaded, and so the sender, a message is not sent. */
    @Test
    public void sendWaitsForTheHistory() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        // The logs become a string instead of an array, so the history reply cannot give any
        // messages.
        chat(backend, 501).addProperty("logs", "unreadable");
        IncidentChatActivity chat = open(backend, 501);
        // Both GETs recorded means the screen has asked for the history and the participants, and
        // their replies have been dealt with.
        waitUntil("the refused history", () -> !backend.requests("GET", "chat-logs/501").isEmpty()
                && !backend.requests("GET", "chat-incident-data/501").isEmpty());
        // what the send button hands on when the participants' reply has opened the input
        chat.presenter.onSendMessageClicked("On my way");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.requests("POST", "incident-chat").isEmpty());
        EventBus.getDefault().unregister(chat);
    }

    @Test
    public void receivePushedMessagesCheckoutAndReassign() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        IncidentChatActivity chat = open(backend, 501);
        waitUntil("the history", () -> screenText(chat).contains("Engineer assigned"));

        // A message from user 8 on incident 501, arriving while the chat is open.
        push("service_order_timeline", 501, 8, "SO-2025-1001", "Enroute", "Parts are at the store");
        waitUntil("the pushed message", () -> screenText(chat).contains("Parts are at the store"));
        assertEquals("Parts are at the store", messages(chat).get(0).getText());

        // a checkout re-checks the chat, now closed
        chat(backend, 501).addProperty("status", 5);
        push("service_order_timeline", 501, 0, "SO-2025-1001", "Checked out", "Engineer checked out");
        waitUntil("the archive notice", () -> shown(chat, R.id.archive_chat_tv));

        // No wait is needed here because `push` has already idled the looper for 400 ms.
        push("service_order_timeline", 501, 0, "SO-2025-1001", "Reassigned", "Service order reassigned");
        assertEquals(chat.getString(R.string.success_reassign_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void openMediaFromBubbles() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        String[][] files = {{"photo.jpg", "image"}, {"clip.mp4", "video"}, {"report.pdf", "file"}};
        // Gives the three added logs the ids 2, 3 and 4.
        int id = 2;
        for (String[] f : files) {
            JsonObject log = chat(backend, 501).getAsJsonArray("logs").get(0).getAsJsonObject().deepCopy();
            log.addProperty("id", id++);
            log.addProperty("body", f[0]);
            log.addProperty("sender_id", 8);
            log.addProperty("chat_sender_name", "Siti Nurhaliza");
            log.addProperty("file_link", "https://images.example/files/chat/501/" + f[0]);
            log.addProperty("file_type", f[1]);
            log.addProperty("system_chat", 0);
            chat(backend, 501).getAsJsonArray("logs").add(log);
        }
        IncidentChatActivity chat = open(backend, 501);
        // 4 counts the original log plus the three file messages.
        waitUntil("the files", () -> messages(chat).size() == 4);
        // Lets the list lay out its rows so that `bubble` can find them among the attached
        // children.
        shadowOf(Looper.getMainLooper()).idle();

        bubble(chat, "photo.jpg").performClick();
        Intent image = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://images.example/files/chat/501/photo.jpg", image.getStringExtra("link"));

        bubble(chat, "clip.mp4").performClick();
        Intent video = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoViewerActivity.class.getName(), video.getComponent().getClassName());

        bubble(chat, "report.pdf").performClick();
        // The document viewer is looked up on the application's shadow, not the activity's.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://images.example/files/chat/501/report.pdf", view.getDataString());
    }

    @Test
    public void inviteEngineerIntoChat() {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        IncidentChatActivity chat = open(backend, 501);
        waitUntil("the history", () -> screenText(chat).contains("Engineer assigned"));
        shadowOf(chat).clickMenuItem(R.id.action_invite);
        // Waits for the engineer picker to be both the latest dialog and showing, since its list
        // comes from the backend.
        waitUntil("the engineers", () -> latestDialog() instanceof SelectFEInvDialog && latestDialog().isShowing());
        SelectFEInvDialog dialog = (SelectFEInvDialog) latestDialog();
        String listed = screenText(dialog.getWindow().getDecorView());
        assertTrue(listed.contains("Rajesh Kumar") && listed.contains("Siti Nurhaliza"));
        // Clicks each visible row naming the wanted engineer, which selects that engineer.
        for (int i = 0; i < dialog.recyclerView.getChildCount(); i++) {
            View row = dialog.recyclerView.getChildAt(i);
            if (screenText(row).contains("Rajesh Kumar")) row.performClick();
        }
        dialog.setUserBtn.performClick();
        waitUntil("the invitation", () -> "Invitation Success".equals(ShadowToast.getTextOfLatestToast())
                && !backend.requests("POST", "incident-chat/invite").isEmpty());

        RecordedRequest invite = backend.requests("POST", "incident-chat/invite").get(0);
        // 9 is the id of the engineer picked above, sent as the form parameter `invitees[]`.
        assertEquals("9", invite.param("invitees[]"));
        assertEquals("501", invite.param("incident_id"));
        assertEquals("1001", invite.param("so_id"));
        boolean invited = false;
        for (JsonElement e : backend.store().getAsJsonArray("chat_invitations")) {
            JsonObject i = e.getAsJsonObject();
            // `|=` keeps the flag true once any invitation matches both the user 9 and incident
            // 501.
            invited |= i.get("user_id").getAsInt() == 9 && i.get("incident_id").getAsInt() == 501;
        }
        assertTrue(invited);
    }
    private static File file(IncidentChatActivity chat, String name, int megabytes) throws IOException {
        File f = new File(chat.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            // Grows the file without writing data, to `megabytes` MB plus 10 bytes, so it is just
            // over a whole-MB size. For example 4 gives 4 × 1,048,576 + 10 = 4,194,314 bytes, and
            // 0 gives a 10-byte file. `1024L` keeps the product in long arithmetic.
            out.setLength(megabytes * 1024L * 1024L + 10);
        }
        return f;
    }

    /** Attachment button, "choose file" in the sheet, and the documents the picker returns. */
    private static void pickDocuments(IncidentChatActivity chat, File... files) {
        chat.findViewById(R.id.attachmentButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectTypeOfFileDialog sheet = (SelectTypeOfFileDialog) latestDialog();
        // Position 3 of the sheet is the "choose file" entry.
        sheet.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The picker request the activity started; the result must be routed back against this
        // same intent.
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The first file starts the ClipData with an empty label and the rest are added as items.
        // At least one file is required, or `files[0]` throws.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) picked.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int strip(IncidentChatActivity chat) {
        // The number of attachments waiting in the files strip.
        return ((RecyclerView) chat.findViewById(R.id.chat_files_recycler_view)).getAdapter().getItemCount();
    }

    /** A video ticked in the video gallery is sent, kept and listed as a video (the app posts it as image/*). */
    @Test
    public void sendVideoFromTheGallery() throws IOException {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        // Granted before opening; without these the attachment button only shows a "Permission
        // Denied." toast, as the next test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        IncidentChatActivity chat = open(backend, 501);
        waitUntil("the history", () -> screenText(chat).contains("Engineer assigned"));
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // A 7-byte mp4 in the public Movies folder gives the video gallery one entry to list.
        Files.write(new File(movies, "leak.mp4").toPath(), new byte[7]);
        chat.findViewById(R.id.attachmentButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SelectTypeOfFileDialog) latestDialog()).recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        pickInGallery(chat, request, 0);
        assertEquals(1, strip(chat));

        chat.findViewById(R.id.messageSendButton).performClick();
        waitUntil("the upload", () -> !backend.requests("POST", "incident-chat").isEmpty());
        RecordedRequest upload = backend.requests("POST", "incident-chat").get(0);
        assertEquals("leak.mp4", upload.part("file").filename);
        assertEquals("image/*", upload.part("file").contentType);
        JsonArray logs = chat(backend, 501).getAsJsonArray("logs");
        assertEquals("video", logs.get(logs.size() - 1).getAsJsonObject().get("file_type").getAsString());
    }

    @Test
    public void attachFilesWithinLimitsAndSendThemOneByOne() throws IOException {
        Backend backend = com.zensavia.sds.AppTestSupport.backend();
        login(backend);
        IncidentChatActivity denied = open(backend, 501);
        // Waits for the button to be enabled so that the click reaches the permission check.
        waitUntil("the chat", () -> denied.findViewById(R.id.attachmentButton).isEnabled());
        denied.findViewById(R.id.attachmentButton).performClick();
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        IncidentChatActivity chat = open(backend, 501);
        waitUntil("the history", () -> screenText(chat).contains("Engineer assigned"));
        // About 20 MB and 4 MB, chosen to sit together under the 25 MB limit.
        File manual = file(chat, "manual.pdf", 20);
        File report = file(chat, "report.pdf", 4);

        // The .exe is refused with the unsupported-type toast and adds nothing.
        pickDocuments(chat, file(chat, "tool.exe", 0));
        assertEquals(chat.getString(R.string.non_supported_file_type), ShadowToast.getTextOfLatestToast());
        // Picking the same file twice adds it once, so the strip holds report then manual, 2
        // items.
        pickDocuments(chat, report, report);   // the same file twice is one attachment of 4 MB
        pickDocuments(chat, manual);
        assertEquals(2, strip(chat));
        assertTrue(shown(chat, R.id.attachments_container));
        // 4 + 20 + 2 MB is 26 MB plus 30 bytes, over 25 MB, so this pick is refused with the size
        // toast.
        pickDocuments(chat, file(chat, "specs.pdf", 2));
        assertEquals(chat.getString(R.string.selected_files_not_more_than_25mb), ShadowToast.getTextOfLatestToast());

        // delete asks first
        RecyclerView files = chat.findViewById(R.id.chat_files_recycler_view);
        // Position 1 is the second attachment, the manual. Its delete only opens a confirmation
        // dialog.
        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_ib).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, strip(chat));
        // Adding the manual back keeps the order report, manual, which the upload order below
        // relies on.
        pickDocuments(chat, manual);

        chat.findViewById(R.id.messageSendButton).performClick();
        // Taken straight after the click, before idling, while the progress dialog is up.
        Dialog progress = latestDialog();
        assertTrue(progress.isShowing());
        // Files are posted one request each. Waiting for the dialog to close and for at least 2
        // POSTs covers both.
        waitUntil("the uploads", () -> !progress.isShowing() && backend.requests("POST", "incident-chat").size() >= 2);
        List<RecordedRequest> uploads = backend.requests("POST", "incident-chat");
        assertEquals(2, uploads.size());
        assertEquals("report.pdf", uploads.get(0).part("file").filename);
        assertEquals("manual.pdf", uploads.get(1).part("file").filename);
        // In a multipart upload the incident id is a form part, read here as UTF-8 text.
        assertEquals("501", new String(uploads.get(1).part("incident_id").content, StandardCharsets.UTF_8));
        // 3 logs is the original plus one per uploaded file.
        assertEquals(3, chat(backend, 501).getAsJsonArray("logs").size());
        assertEquals("file", chat(backend, 501).getAsJsonArray("logs").get(2).getAsJsonObject().get("file_type").getAsString());
        assertEquals(0, strip(chat));

        // the sent files no longer count; a failed upload says so
        pickDocuments(chat, file(chat, "notes.pdf", 10));
        assertEquals(1, strip(chat));
        // With the chat stored under another incident id, the backend finds no chat for 501 and
        // refuses the upload, which shows the failure toast.
        chat(backend, 501).addProperty("incident_id", 9501);
        chat.findViewById(R.id.messageSendButton).performClick();
        waitUntil("the failure", () -> chat.getString(R.string.upload_failed_message).equals(ShadowToast.getTextOfLatestToast()));
    }
}
