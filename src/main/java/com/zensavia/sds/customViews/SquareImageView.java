/*
 * Image view that lays out as a square whose side is the larger measured dimension, capped by the
 * smallest positive side this instance has measured before.
 */
package com.zensavia.sds.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    /**
     * Smallest positive side seen so far, kept per instance; it starts at 1,000,000,000, which
     * still fits an int, so a realistic first measure replaces it.
     */
    int squareDim = 1000*1000*1000;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass supplies the raw measured width and height that the square is derived
        // from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = this.getMeasuredHeight();
        int measuredWidth = this.getMeasuredWidth();

        int finalValue = Math.max(measuredWidth, measuredHeight);
        if(finalValue == 0) {
            finalValue = Math.max(measuredWidth, measuredHeight);
        }
        // The side only shrinks: passes of 500 then 300 then 400 give 300. A zero measure gives
        // 0x0 for that pass only.
        if(finalValue > 0 && finalValue < squareDim) {
            squareDim = finalValue;
        }

        this.setMeasuredDimension(Math.min(squareDim, finalValue), Math.min(squareDim, finalValue));
    }
}
