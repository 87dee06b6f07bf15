/*
 * Shared helpers for the chat tests: a stored login, finding a chat entry in the backend's JSON
 * store by incident id, opening IncidentChatActivity through its companion launcher, and reading
 * the messages its list adapter holds by reflection. chat() hands back the entry as store() holds
 * it, and tests edit it in place to change what the backend serves; open() and messages() then
 * drive and read the screen built from it.
 */
package com.zensavia.sds.timelinechat;

import static com.zensavia.sds.AppTestSupport.next;

import android.app.Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.zensavia.sds.Application;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** What the chat tests share: the sample engineer's full login, opening a chat, the messages shown. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    public static IRepository repo() {
        return Application.Companion.getComponent().repository();
    }

    /** The stored login plus what the app's login and push registration keep: user id, profile, time zone. */
    public static void login(Backend backend) {
        AppTestSupport.storeLogin();
    }

    /** The chat of the store's `chats` entry for the incident, the sample's (ids and so no). */
    public static JsonObject chat(Backend backend, int incidentId) {
        for (JsonElement c : backend.store().getAsJsonArray("chats")) {
            // The first entry whose incident_id matches wins; an entry without incident_id would
            // throw here.
            if (c.getAsJsonObject().get("incident_id").getAsInt() == incidentId) return c.getAsJsonObject();
        }
        throw new AssertionError("no chat " + incidentId);
    }

    /** Opens the chat through its own showIncidentChat, as the service order details do. */
    public static IncidentChatActivity open(Backend backend, int incidentId) {
        JsonObject c = chat(backend, incidentId);
        // A bare Activity serves as the caller, so next() can pick up the chat screen it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments come from the store entry: incident number, incident id as text, service
        // order number and service order id.
        IncidentChatActivity.Companion.showIncidentChat(from, c.get("incident_no").getAsString(),
                String.valueOf(incidentId), c.get("so_no").getAsString(), c.get("so_id").getAsInt());
        return next(from, IncidentChatActivity.class);
    }

    /** The messages the chat's list holds, newest first (the adapter keeps them private). */
    public static List<IMessage> messages(IncidentChatActivity chat) {
        List<IMessage> out = new ArrayList<>();
        try {
            // Both fields are private, so reflection reads the adapter from the chat and the items
            // list from the adapter.
            Field items = com.stfalcon.chatkit.messages.MessagesListAdapter.class.getDeclaredField("items");
            items.setAccessible(true);
            Field adapter = com.zensavia.sds.base.BaseChatActivity.class.getDeclaredField("messagesAdapter");
            adapter.setAccessible(true);
            // Before the chat has made its adapter there is nothing to read, so the list comes
            // back empty.
            if (adapter.get(chat) == null) return out;
            for (Object wrapper : (List<?>) items.get(adapter.get(chat))) {
                // Each list entry wraps its content in an "item" field; entries that are not
                // messages are skipped.
                Field item = wrapper.getClass().getDeclaredField("item");
                item.setAccessible(true);
                if (item.get(wrapper) instanceof IMessage) out.add((IMessage) item.get(wrapper));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return out;
    }
}
