// Stand-in for ChatKit's com.stfalcon.chatkit.messages.MessagesListAdapter (the library is served
// by no registry here). The adapter of MessagesList: position 0 is the newest message (the list is
// laid out reversed, newest at the bottom), and a date header row follows the oldest message of
// each day. MessageHolders gives the holder and layout of each row.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("rawtypes")
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<ViewHolder> {

    private final MessageHolders holders;
    private final String senderId;
    private final ImageLoader imageLoader;
    /** The rows: MESSAGE items and the Date items of the date headers. */
    private final List<Wrapper> items = new ArrayList<>();

    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMoreListener loadMoreListener;
    private DateFormatter.Formatter dateHeadersFormatter;
    private int loadMorePage;
    private int loadMoreRequestedAt = -1;

    /**
     * Unlike ChatKit, there is no constructor that takes only senderId and imageLoader and uses
     * the default holders, so a MessageHolders must always be passed.
     */
    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.getHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Wrapper wrapper = items.get(position);
        holders.bind(holder, wrapper.item, wrapper.isSelected, imageLoader, dateHeadersFormatter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position).item, senderId);
    }

    /**
     * Adds the newest message at the bottom, after a date header when it starts a new day, and
     * scrolls to it when scroll is true.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        boolean newDay = items.isEmpty() || !(items.get(0).item instanceof IMessage)
                || !DateFormatter.isSameDay(((IMessage) items.get(0).item).getCreatedAt(), message.getCreatedAt());
        if (newDay) {
            items.add(0, new Wrapper(message.getCreatedAt()));
        }
        items.add(0, new Wrapper(message));
        notifyItemRangeInserted(0, newDay ? 2 : 1);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages above the ones shown; the list goes from newer to older, after reversing
     * it in place when reverse is true (so a list from older to newer is passed with true).
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) return;
        if (reverse) Collections.reverse(messages);
        int last = items.size() - 1;
        if (last >= 0 && items.get(last).item instanceof Date
                && DateFormatter.isSameDay((Date) items.get(last).item, messages.get(0).getCreatedAt())) {
            // the day of the oldest row goes on: its header moves above the added messages
            items.remove(last);
            notifyItemRemoved(last);
        }
        int start = items.size();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(new Wrapper(message));
            MESSAGE older = i + 1 < messages.size() ? messages.get(i + 1) : null;
            if (older == null || !DateFormatter.isSameDay(message.getCreatedAt(), older.getCreatedAt())) {
                items.add(new Wrapper(message.getCreatedAt()));
            }
        }
        notifyItemRangeInserted(start, items.size() - start);
    }

    /** Replaces the message with the id oldId by newMessage; false when there is no such message. */
    public boolean update(String oldId, MESSAGE newMessage) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i).item;
            if (item instanceof IMessage && ((IMessage) item).getId() != null && ((IMessage) item).getId().equals(oldId)) {
                items.get(i).item = newMessage;
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    /** Removes every row. */
    public void clear() {
        items.clear();
        loadMorePage = 0;
        loadMoreRequestedAt = -1;
        notifyDataSetChanged();
    }

    /** Clears the selected state of every selected message. */
    public void unselectAllItems() {
        // No row is ever selected in this stub, because it has no selection mode, so this loop
        // changes nothing and no SelectionListener is told. In ChatKit, enableSelectionMode lets
        // long clicks select messages, and this call also leaves selection mode and reports a
        // count of 0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected) {
                items.get(i).isSelected = false;
                notifyItemChanged(i);
            }
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Formats the dates of the date header rows; without one they read d MMMM yyyy. */
    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
    }

    // ---- used by MessagesList ----

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Called when the oldest rows come into view: asks once per row count for older messages. */
    void onOldestRowsVisible() {
        if (loadMoreListener == null || items.size() == loadMoreRequestedAt) return;
        loadMoreRequestedAt = items.size();
        int messages = 0;
        for (Wrapper wrapper : items) {
            if (wrapper.item instanceof IMessage) messages++;
        }
        loadMoreListener.onLoadMore(++loadMorePage, messages);
    }

    private static final class Wrapper {
        Object item;
        boolean isSelected;

        Wrapper(Object item) {
            this.item = item;
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        /** page counts the requests from 1; totalItemsCount is the number of messages shown. */
        void onLoadMore(int page, int totalItemsCount);
    }
}
