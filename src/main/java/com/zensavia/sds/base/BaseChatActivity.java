/*
 * Base screen for chat views that shares an image loader and a message list adapter with
 * subclasses and listens to that adapter for selection and paging events. The Glide-backed loader
 * is built in onCreate, so subclasses need super.onCreate to run before handing it to the adapter.
 * Back presses use the selection count reported by the adapter to clear the selection rather than
 * leave while messages are selected.
 */
package com.zensavia.sds.base;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.zensavia.sds.GlideApp;
import com.zensavia.sds.chat_entities_implementation.Message;

import java.util.Date;

public abstract class BaseChatActivity extends BaseActivity
        implements MessagesListAdapter.SelectionListener,
        MessagesListAdapter.OnLoadMoreListener {

    private static final int TOTAL_MESSAGES_COUNT = 100;

    protected ImageLoader imageLoader;
    /**
     * Not created here; subclasses assign it, and onBackPressed dereferences it whenever the count
     * is non-zero.
     */
    protected MessagesListAdapter<Message> messagesAdapter;

    /**
     * Last count from onSelectionChanged; zero lets back press leave the screen normally.
     */
    private int selectionCount;
    private Date lastLoadedDate;

    protected String senderId = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                GlideApp.with(BaseChatActivity.this).load(url).centerCrop().into(imageView);
            }
        };

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        if (selectionCount == 0) {
            super.onBackPressed();
        } else {
            messagesAdapter.unselectAllItems();
        }
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
    }

    @Override
    public void onSelectionChanged(int count) {
        this.selectionCount = count;
    }

}
