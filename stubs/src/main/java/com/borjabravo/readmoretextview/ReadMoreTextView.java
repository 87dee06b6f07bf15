// Stand-in for borjabravo readmoretextview (com.borjabravo.readmoretextview.ReadMoreTextView),
// written from how this app calls it (setText(text, BufferType)): a TextView that shortens long
// text and lets the user expand it.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text longer than 240 characters is cut there and followed by a "Read more" link; tapping it
 * shows the whole text followed by a "Read less" link, which cuts it again.
 */
public class ReadMoreTextView extends AppCompatTextView {

    /**
     * These values are fixed here. The library reads the trim length, trim mode, link texts and
     * link colour from the view's XML attributes.
     */
    private static final int TRIM_LENGTH = 240;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read more";
    private static final String READ_LESS = " Read less";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean trimmed = true;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        show();
    }

    private void show() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            super.setText(fullText, bufferType);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        String link;
        if (trimmed) {
            shown.append(fullText, 0, TRIM_LENGTH).append(ELLIPSIS);
            link = READ_MORE;
        } else {
            shown.append(fullText);
            link = READ_LESS;
        }
        int start = shown.length();
        shown.append(link);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                trimmed = !trimmed;
                show();
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(shown, BufferType.SPANNABLE);
    }
}
