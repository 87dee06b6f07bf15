/*
 * Checks the main screen's timeline tab against the backend's sample chats: rows with their last
 * message, local time and unread count, the capped badge, opening a chat, and the empty state that
 * a posted NewSystemMessageEvent refreshes. Each test stores a login through ChatTestSupport and
 * builds MainActivity directly.
 */
package com.zensavia.sds.timeline;

import static com.zensavia.sds.AppTestSupport.next;
import static com.zensavia.sds.AppTestSupport.screenText;
import static com.zensavia.sds.AppTestSupport.waitUntil;
import static com.zensavia.sds.timelinechat.ChatTestSupport.chat;
import static com.zensavia.sds.timelinechat.ChatTestSupport.login;
import static com.zensavia.sds.timelinechat.ChatTestSupport.repo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.zensavia.sds.AppTestSupport;
import com.zensavia.sds.R;
import com.zensavia.sds.backend.Backend;
import com.zensavia.sds.mvp.main.MainActivity;
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity;
import com.zensavia.sds.mvp.timelinechat.NewSystemMessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Test
    public void timelineTabListsChatsWithUnreadCountsAndOpensOne() {
        Backend backend = AppTestSupport.backend();
        login(backend);
        // Twelve unread marks for incident 501: the row shows the full count, while the navigation
        // badge caps it at "9+".
        for (int i = 0; i < 12; i++) repo().increaseUnreadChat("501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the navigation item switches to the timeline tab, which loads the chats.
        main.findViewById(R.id.action_timeline).performClick();
        waitUntil("the chats", () -> screenText(main).contains("INC-2025-0501 Acme Store Bangsar"));
        String shown = screenText(main);
        assertTrue(shown, shown.contains("Engineer assigned, please update your ETA."));
        assertTrue(shown, shown.contains("08:35\n"));   // 00:35 UTC in the profile's Asia/Kuala_Lumpur
        assertTrue(shown, shown.contains("12\n"));
        waitUntil("the badge", () -> screenText(main.findViewById(R.id.bottom_navigation)).contains("9+"));
        assertEquals(View.GONE, main.findViewById(R.id.no_chat_tv).getVisibility());

        RecyclerView list = main.findViewById(R.id.dialogsList);
        // The first row opens IncidentChatActivity carrying the chat's service order number and
        // id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        IncidentChatActivity chat = next(main, IncidentChatActivity.class);
        assertEquals("SO-2025-1001", chat.getSoNo());
        assertEquals(Integer.valueOf(1001), chat.getSoId());
    }

    @Test
    public void noChatsShowsNoChatTextUntilAnEventRefreshes() {
        Backend backend = AppTestSupport.backend();
        login(backend);
        // The members array is kept so it can be restored later; with an empty one the chat is
        // left out and the no-chat text shows.
        JsonArray members = chat(backend, 501).getAsJsonArray("members");
        chat(backend, 501).add("members", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_timeline).performClick();
        // The no-chat view may not exist until the tab's page is built, hence the null check
        // inside the poll.
        waitUntil("the empty list", () -> main.findViewById(R.id.no_chat_tv) != null
                && main.findViewById(R.id.no_chat_tv).getVisibility() == View.VISIBLE);

        chat(backend, 501).add("members", members);
        // With the members back in the store, the event makes the tab reload and list the chat
        // again.
        EventBus.getDefault().post(new NewSystemMessageEvent("501", false, false, null));
        waitUntil("the chat", () -> screenText(main).contains("INC-2025-0501 Acme Store Bangsar"));
        assertEquals(View.GONE, main.findViewById(R.id.no_chat_tv).getVisibility());
    }
}
