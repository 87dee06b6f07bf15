// Stand-in for ChatKit's com.stfalcon.chatkit.messages.MessagesList (the library is served by no
// registry here): the RecyclerView of a chat. Its adapter's rows are laid out from the bottom
// (newest) up, and scrolling up to the oldest rows asks the adapter's load-more listener for more.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesList extends RecyclerView {

    /** How close to the oldest row the list must be scrolled to load more. */
    private static final int LOAD_MORE_THRESHOLD = 5;

    private OnScrollListener loadMoreScrollListener;

    /**
     * attrs go only to RecyclerView; ChatKit's message-list styling attributes (bubble colours,
     * text sizes and the like) are not read here, unlike the library's constructor, which parses
     * them into the style that the adapter draws rows with.
     */
    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(final MessagesListAdapter<MESSAGE> adapter) {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setItemAnimator(animator);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        if (loadMoreScrollListener != null) {
            removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int total = layoutManager.getItemCount();
                if (total > 0 && layoutManager.findLastVisibleItemPosition() + LOAD_MORE_THRESHOLD >= total) {
                    adapter.onOldestRowsVisible();
                }
            }
        };
        addOnScrollListener(loadMoreScrollListener);
        super.setAdapter(adapter);
    }
}
