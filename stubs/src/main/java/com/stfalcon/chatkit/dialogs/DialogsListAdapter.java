// Stand-in for ChatKit's com.stfalcon.chatkit.dialogs.DialogsListAdapter (the library is served by
// no registry here): the adapter of DialogsList. Each row is inflated from the item layout given
// to the constructor and filled by id: dialogAvatar (the dialog photo, through the image loader),
// dialogName, dialogDate (the last message's date, through the dates formatter), dialogLastMessage,
// dialogLastMessageUserAvatar (the last sender's avatar, shown for dialogs of more than one user)
// and dialogUnreadBubble (the unread count, shown while above 0). Views missing from the layout are
// skipped. A click on a row (or on its dialogContainer) goes to the click listeners.
package com.stfalcon.chatkit.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogsListAdapter<DIALOG extends IDialog<?>> extends RecyclerView.Adapter<DialogsListAdapter.DialogViewHolder> {

    private final int itemLayoutId;
    private final ImageLoader imageLoader;
    private List<DIALOG> items = new ArrayList<>();
    private OnDialogClickListener<DIALOG> onDialogClickListener;
    private OnDialogLongClickListener<DIALOG> onDialogLongClickListener;
    private DateFormatter.Formatter datesFormatter;

    public DialogsListAdapter(@LayoutRes int itemLayoutId, ImageLoader imageLoader) {
        this.itemLayoutId = itemLayoutId;
        this.imageLoader = imageLoader;
    }

    public void setItems(List<DIALOG> items) {
        this.items = items == null ? new ArrayList<DIALOG>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setOnDialogClickListener(OnDialogClickListener<DIALOG> onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setOnDialogLongClickListener(OnDialogLongClickListener<DIALOG> onDialogLongClickListener) {
        this.onDialogLongClickListener = onDialogLongClickListener;
    }

    /** Formats the dates of the rows; without one they read HH:mm today and d MMMM yyyy before. */
    public void setDatesFormatter(DateFormatter.Formatter datesFormatter) {
        this.datesFormatter = datesFormatter;
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new DialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        final DIALOG dialog = items.get(position);
        holder.bind(dialog, imageLoader, datesFormatter);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) onDialogClickListener.onDialogClick(dialog);
            }
        };
        View.OnLongClickListener longClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onDialogLongClickListener == null) return false;
                onDialogLongClickListener.onDialogLongClick(dialog);
                return true;
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.itemView.setOnLongClickListener(longClick);
        if (holder.container != null) {
            holder.container.setOnClickListener(click);
            holder.container.setOnLongClickListener(longClick);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnDialogClickListener<DIALOG extends IDialog<?>> {
        void onDialogClick(DIALOG dialog);
    }

    public interface OnDialogLongClickListener<DIALOG extends IDialog<?>> {
        void onDialogLongClick(DIALOG dialog);
    }

    public static class DialogViewHolder extends RecyclerView.ViewHolder {

        protected ViewGroup container;
        protected ImageView avatar;
        protected TextView name;
        protected TextView date;
        protected TextView lastMessage;
        protected ImageView lastMessageUserAvatar;
        protected TextView unreadBubble;

        public DialogViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dialogContainer);
            avatar = itemView.findViewById(R.id.dialogAvatar);
            name = itemView.findViewById(R.id.dialogName);
            date = itemView.findViewById(R.id.dialogDate);
            lastMessage = itemView.findViewById(R.id.dialogLastMessage);
            lastMessageUserAvatar = itemView.findViewById(R.id.dialogLastMessageUserAvatar);
            unreadBubble = itemView.findViewById(R.id.dialogUnreadBubble);
        }

        /**
         * ChatKit's dialog holder also applies the list's style, with a separate unread style for
         * dialogs whose unread count is above 0; this bind sets only texts, images and visibility.
         */
        void bind(IDialog<?> dialog, ImageLoader imageLoader, DateFormatter.Formatter datesFormatter) {
            IMessage message = dialog.getLastMessage();
            if (avatar != null && imageLoader != null) {
                imageLoader.loadImage(avatar, dialog.getDialogPhoto(), null);
            }
            if (name != null) {
                name.setText(dialog.getDialogName());
            }
            if (date != null) {
                Date createdAt = message == null ? null : message.getCreatedAt();
                String text = null;
                if (createdAt != null) {
                    text = datesFormatter == null ? null : datesFormatter.format(createdAt);
                    if (text == null) {
                        text = DateFormatter.format(createdAt, DateFormatter.isToday(createdAt)
                                ? DateFormatter.Template.TIME : DateFormatter.Template.STRING_DAY_MONTH_YEAR);
                    }
                }
                date.setText(text);
            }
            if (lastMessage != null) {
                lastMessage.setText(message == null ? null : message.getText());
            }
            if (lastMessageUserAvatar != null) {
                String userAvatar = message == null || message.getUser() == null ? null : message.getUser().getAvatar();
                boolean shown = imageLoader != null && userAvatar != null && !userAvatar.isEmpty()
                        && dialog.getUsers() != null && dialog.getUsers().size() > 1;
                lastMessageUserAvatar.setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    imageLoader.loadImage(lastMessageUserAvatar, userAvatar, null);
                }
            }
            if (unreadBubble != null) {
                int unread = dialog.getUnreadCount();
                unreadBubble.setText(String.valueOf(unread));
                unreadBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
