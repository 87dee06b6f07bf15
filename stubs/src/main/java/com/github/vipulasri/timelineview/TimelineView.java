// Stand-in for vipulasri timelineview (com.github.vipulasri.timelineview.TimelineView), written
// from how this app calls it (initLine, setMarkerColor): a vertical timeline with a round marker.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a round marker in the middle and a line above and below it. The line type given to
 * {@link #initLine(int)} hides the line above the first entry and below the last one.
 */
public class TimelineView extends View {

    /** Line types, as item view types: the first, the last, the only entry (any other: one in the middle). */
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean lineAbove = true;
    private boolean lineBelow = true;

    public TimelineView(Context context, AttributeSet attrs) {
        // The layout attributes that the library's TimelineView reads (marker drawable, marker
        // size, line colors and width) are ignored here; the marker and lines start gray, the line
        // is 2dp wide and the marker at most 24dp across.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
    }

    public void initLine(int viewType) {
        lineAbove = viewType != START && viewType != ONLYONE;
        lineBelow = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), 24 * getResources().getDisplayMetrics().density) / 2f;
        if (lineAbove) canvas.drawLine(cx, 0, cx, cy - radius, linePaint);
        if (lineBelow) canvas.drawLine(cx, cy + radius, cx, getHeight(), linePaint);
        canvas.drawCircle(cx, cy, radius, markerPaint);
    }
}
