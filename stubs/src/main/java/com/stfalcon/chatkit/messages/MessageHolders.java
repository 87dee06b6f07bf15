// Stand-in for ChatKit's com.stfalcon.chatkit.messages.MessageHolders (the library is served by
// no registry here): which holder class and layout show each message of MessagesListAdapter.
// A message whose user id is the adapter's sender id is outcoming, any other incoming; a message
// that a registered content type's checker accepts gets that type's holder and layout, any other
// the text holder and layout. The holder classes are created by their (View) constructor.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageHolders {

    // view types: incoming ones are positive, the outcoming one of the same kind is its negative
    static final int VIEW_TYPE_DATE_HEADER = 130;
    static final int VIEW_TYPE_TEXT_MESSAGE = 131;

    /**
     * ChatKit's MessageHolders constructor fills both text configs with the library's default
     * holders and layouts; here they stay null until set, and getHolder then throws for any text
     * message.
     */
    private HolderConfig incomingTextConfig;
    private HolderConfig outcomingTextConfig;
    private final List<ContentTypeConfig> contentTypes = new ArrayList<>();

    public MessageHolders setIncomingTextConfig(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, @LayoutRes int layout) {
        incomingTextConfig = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, @LayoutRes int layout) {
        outcomingTextConfig = new HolderConfig(holder, layout);
        return this;
    }

    /**
     * Registers a content type: messages for which the checker returns true for this type are shown
     * by the given incoming or outcoming holder and layout. The type must be positive and unique.
     */
    public <TYPE extends MessageContentType> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder, @LayoutRes int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder, @LayoutRes int outcomingLayout,
            ContentChecker contentChecker) {
        if (type <= 0) {
            throw new IllegalArgumentException("Content type must be positive: " + type);
        }
        if (contentChecker == null) {
            throw new IllegalArgumentException("ContentChecker cannot be null");
        }
        for (ContentTypeConfig config : contentTypes) {
            if (config.type == type) {
                throw new IllegalStateException("Content type " + type + " is already registered");
            }
        }
        contentTypes.add(new ContentTypeConfig(type, new HolderConfig(incomingHolder, incomingLayout),
                new HolderConfig(outcomingHolder, outcomingLayout), contentChecker));
        return this;
    }

    /** Tells whether a message has the content of a registered type. */
    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    // ---- used by MessagesListAdapter ----

    @SuppressWarnings("unchecked")
    int getViewType(Object item, String senderId) {
        if (item instanceof Date) {
            return VIEW_TYPE_DATE_HEADER;
        }
        IMessage message = (IMessage) item;
        IUser user = message.getUser();
        boolean outcoming = user != null && user.getId() != null && user.getId().equals(senderId);
        // ChatKit's MessageHolders gives a message with an image URL its own image view type; this
        // stub has no image type, so any message that no registered checker accepts is a text
        // message.
        int type = VIEW_TYPE_TEXT_MESSAGE;
        for (ContentTypeConfig config : contentTypes) {
            if (config.checker.hasContentFor(message, config.type)) {
                type = config.type;
                break;
            }
        }
        return outcoming ? -type : type;
    }

    ViewHolder<?> getHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            return new DefaultDateHeaderViewHolder(inflater.inflate(R.layout.chatkit_item_date_header, parent, false));
        }
        HolderConfig config = null;
        if (Math.abs(viewType) == VIEW_TYPE_TEXT_MESSAGE) {
            config = viewType > 0 ? incomingTextConfig : outcomingTextConfig;
            if (config == null) {
                throw new IllegalStateException("No " + (viewType > 0 ? "incoming" : "outcoming")
                        + " text config: call set" + (viewType > 0 ? "Incoming" : "Outcoming") + "TextConfig");
            }
        } else {
            for (ContentTypeConfig c : contentTypes) {
                if (c.type == Math.abs(viewType)) {
                    config = viewType > 0 ? c.incoming : c.outcoming;
                }
            }
            if (config == null) {
                throw new IllegalStateException("Unknown view type " + viewType);
            }
        }
        View view = inflater.inflate(config.layout, parent, false);
        try {
            Constructor<? extends ViewHolder<?>> constructor = config.holder.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(config.holder.getName() + " needs a constructor taking the item View", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + config.holder.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void bind(ViewHolder holder, Object item, boolean isSelected, ImageLoader imageLoader,
              DateFormatter.Formatter dateHeadersFormatter) {
        if (holder instanceof BaseMessageViewHolder) {
            ((BaseMessageViewHolder) holder).isSelected = isSelected;
            ((BaseMessageViewHolder) holder).imageLoader = imageLoader;
        } else if (holder instanceof DefaultDateHeaderViewHolder) {
            ((DefaultDateHeaderViewHolder) holder).dateHeadersFormatter = dateHeadersFormatter;
        }
        holder.onBind(item);
    }

    private static final class HolderConfig {
        final Class<? extends ViewHolder<?>> holder;
        final int layout;

        HolderConfig(Class<? extends ViewHolder<?>> holder, int layout) {
            if (holder == null) {
                throw new IllegalArgumentException("Holder class cannot be null");
            }
            this.holder = holder;
            this.layout = layout;
        }
    }

    private static final class ContentTypeConfig {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;
        @SuppressWarnings("rawtypes")
        final ContentChecker checker;

        @SuppressWarnings("rawtypes")
        ContentTypeConfig(byte type, HolderConfig incoming, HolderConfig outcoming, ContentChecker checker) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
            this.checker = checker;
        }
    }

    // ---- holders ----

    /** The base of every message holder: knows whether its item is selected, and the image loader. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {

        boolean isSelected;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    /**
     * Binds the time (view messageTime, as HH:mm) and the sender's avatar (view messageUserAvatar,
     * through the image loader; gone when the user has no avatar).
     */
    public static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (message == null) return;
            if (time != null) {
                time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            }
            if (userAvatar != null) {
                String avatar = message.getUser() == null ? null : message.getUser().getAvatar();
                boolean shown = imageLoader != null && avatar != null && !avatar.isEmpty();
                userAvatar.setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    imageLoader.loadImage(userAvatar, avatar, null);
                }
            }
        }
    }

    /** Binds the time (view messageTime, as HH:mm). */
    public static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;

        public BaseOutcomingMessageViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (message == null) return;
            if (time != null) {
                time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            }
        }
    }

    /** Also binds the bubble's selected state (view bubble) and the text (view messageText). */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {

        protected ViewGroup bubble;
        protected TextView text;

        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (message == null) return;
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null) {
                text.setText(message.getText());
            }
        }
    }

    /** Also binds the bubble's selected state (view bubble) and the text (view messageText). */
    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseOutcomingMessageViewHolder<MESSAGE> {

        protected ViewGroup bubble;
        protected TextView text;

        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (message == null) return;
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null) {
                text.setText(message.getText());
            }
        }
    }

    /** The date row above each day's messages: the adapter's date headers formatter, or d MMMM yyyy. */
    public static class DefaultDateHeaderViewHolder extends ViewHolder<Date> {

        protected TextView text;
        DateFormatter.Formatter dateHeadersFormatter;

        public DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.messageText);
        }

        @Override
        public void onBind(Date date) {
            if (text == null) return;
            String formatted = dateHeadersFormatter == null ? null : dateHeadersFormatter.format(date);
            text.setText(formatted != null ? formatted
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
        }
    }
}
