// Stand-in for grabner circleprogress (at.grabner.circleprogress.CircleProgressView), written from
// how this app calls it (setShowTextWhileSpinning, maxValue, unit, setUnitVisible,
// setValueAnimated): a ring that fills in proportion to value / maxValue, with the value as text.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the value (rounded to a whole number, followed by the unit when the unit is visible) in
 * the middle of a ring whose arc covers value / maxValue of the circle. {@link #setValueAnimated}
 * moves from the current value to the new one over one second.
 */
public class CircleProgressView extends View {

    private float value;
    private float maxValue = 100f;
    private String unit = "";
    private boolean unitVisible;
    private ValueAnimator animator;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Widths, colours and text size are fixed here, and attrs only goes to View. The library
        // reads these from its own cpv_ XML attributes.
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(10 * density);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(10 * density);
        barPaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.BLACK);
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setUnitVisible(boolean unitVisible) {
        this.unitVisible = unitVisible;
        invalidate();
    }

    /** This view does not spin, so the text always shows. */
    public void setShowTextWhileSpinning(boolean showTextWhileSpinning) {
    }

    public void setValueAnimated(float newValue) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(value, newValue);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The text in the middle: the rounded value, then the unit when it is visible. */
    public String getText() {
        return Math.round(value) + (unitVisible ? unit : "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        float sweep = maxValue > 0 ? Math.max(0, Math.min(1, value / maxValue)) * 360 : 0;
        canvas.drawArc(bounds, -90, sweep, false, barPaint);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText(), getWidth() / 2f, y, textPaint);
    }
}
