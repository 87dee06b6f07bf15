// Stand-in for himanshusoni quantity-view (me.himanshusoni.quantityview.QuantityView), written from
// how this app calls it: a "-" button, the quantity and a "+" button in a row.
package me.himanshusoni.quantityview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a quantity, starting at 1, between a minimum (1) and a maximum (no limit), with buttons
 * to lower and raise it. A button press that would leave that range calls
 * {@link OnQuantityChangeListener#onLimitReached()} instead. Each change, by a button or by {@link #setQuantity(int)}, is reported to the listener.
 */
public class QuantityView extends LinearLayout {

    public interface OnQuantityChangeListener {
        void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically);

        void onLimitReached();
    }

    private final int minQuantity = 1;
    private final int maxQuantity = Integer.MAX_VALUE;
    private int quantity = 1;
    private final TextView quantityText;
    private OnQuantityChangeListener listener;

    /**
     * The attrs are passed only to LinearLayout, unlike the library, which reads its own qv_
     * layout attributes from them.
     */
    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button remove = new Button(context);
        remove.setText("-");
        quantityText = new TextView(context);
        quantityText.setGravity(Gravity.CENTER);
        quantityText.setMinEms(2);
        Button add = new Button(context);
        add.setText("+");
        addView(remove, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(quantityText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(add, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        remove.setOnClickListener(v -> step(-1));
        add.setOnClickListener(v -> step(1));
        quantityText.setText(String.valueOf(quantity));
    }

    private void step(int delta) {
        long next = (long) quantity + delta;
        if (next < minQuantity || next > maxQuantity) {
            if (listener != null) listener.onLimitReached();
            return;
        }
        change((int) next, false);
    }

    private void change(int newQuantity, boolean programmatically) {
        int oldQuantity = quantity;
        quantity = newQuantity;
        quantityText.setText(String.valueOf(newQuantity));
        if (listener != null) listener.onQuantityChanged(oldQuantity, newQuantity, programmatically);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        change(quantity, true);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }
}
