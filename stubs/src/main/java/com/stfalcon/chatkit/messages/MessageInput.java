// Stand-in for ChatKit's com.stfalcon.chatkit.messages.MessageInput (the library is served by no
// registry here): the chat's input row with an attachment button (view attachmentButton), the
// input box (view messageInput) and a send button (view messageSendButton). Send is enabled while
// the box has text; it hands the text to the InputListener and clears the box when that accepts it.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.stfalcon.chatkit.R;

public class MessageInput extends LinearLayout implements View.OnClickListener, TextWatcher {

    protected EditText messageInput;
    protected ImageButton messageSendButton;
    protected ImageButton attachmentButton;

    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    /**
     * The attrs go only to LinearLayout, and none of ChatKit's styling attributes are read.
     * Settings such as showAttachmentButton have no effect here, while ChatKit hides the
     * attachment button unless that attribute is true.
     */
    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.chatkit_view_message_input, this);
        messageInput = findViewById(R.id.messageInput);
        messageSendButton = findViewById(R.id.messageSendButton);
        attachmentButton = findViewById(R.id.attachmentButton);
        messageSendButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
        messageInput.addTextChangedListener(this);
        messageSendButton.setEnabled(false);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    /** Enables or disables the input box and both buttons with the row. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (messageInput == null) return;
        messageInput.setEnabled(enabled);
        attachmentButton.setEnabled(enabled);
        messageSendButton.setEnabled(enabled && messageInput.length() > 0);
    }

    @Override
    public void onClick(View view) {
        if (view == messageSendButton) {
            if (inputListener != null && inputListener.onSubmit(messageInput.getText())) {
                messageInput.setText("");
            }
        } else if (view == attachmentButton) {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        messageSendButton.setEnabled(isEnabled() && s.length() > 0);
    }

    public interface InputListener {
        /** Returns true when the input was accepted, which clears the box. */
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }
}
