// Stand-in for fr.ganfra material-spinner (fr.ganfra.materialspinner.MaterialSpinner), written from
// how this app calls it: a Spinner with an optional hint row in front of the adapter's items.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that, when it has a hint (XML attribute {@code ms_hint}), shows the hint as row 0 in
 * front of the adapter's items.
 * <ul>
 * <li>The item-selected listener receives item positions: the raw position minus one, so -1 for
 * the hint row. {@link #getItemAtPosition} takes item positions too.</li>
 * <li>{@link #getSelectedItemPosition()} and {@link #setSelection(int)} are raw: 0 is the hint row,
 * and {@link #getSelectedItem()} is the hint text there.</li>
 * <li>{@link #setError(CharSequence)} shows an error text under the spinner; null clears it.</li>
 * </ul>
 * Without a hint the spinner behaves as a plain Spinner.
 */
public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;
    private CharSequence error;
    private SpinnerAdapter itemAdapter;
    private final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only ms_hint is read. Other ms_ attributes set in a layout, such as colours or floating
        // label text, have no effect here, while the library applies them.
        hint = readText(context, attrs, "ms_hint");
        setWillNotDraw(false);
        // The error text is always red at 12sp here, whereas the library takes the error colour
        // from its ms_errorColor attribute.
        errorPaint.setColor(Color.RED);
        errorPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Reads a text attribute that the app's resources declare (the stand-in has no R of its own). */
    private static CharSequence readText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) return null;
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return a.getText(0);
        } finally {
            a.recycle();
        }
    }

    private int shift() {
        return hint != null ? 1 : 0;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        itemAdapter = adapter;
        super.setAdapter(adapter == null || hint == null ? adapter : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - shift(), id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /** The item at an item position (not counting the hint row), or null outside the items. */
    @Override
    public Object getItemAtPosition(int position) {
        if (itemAdapter == null || position < 0 || position >= itemAdapter.getCount()) return null;
        return itemAdapter.getItem(position);
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        this.error = error;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (error != null) {
            // Only the error text is drawn. The library also draws an underline and a floating
            // label, which this stub leaves out.
            canvas.drawText(error.toString(), getPaddingLeft(), getHeight() - errorPaint.descent(), errorPaint);
        }
    }

    /** Puts the hint in front of the wrapped adapter's items; the hint row cannot be picked. */
    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter items;

        HintAdapter(SpinnerAdapter items) {
            this.items = items;
            items.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override public void onChanged() { notifyDataSetChanged(); }
                @Override public void onInvalidated() { notifyDataSetInvalidated(); }
            });
        }

        @Override
        public int getCount() {
            return items.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : items.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : items.getItemId(position - 1);
        }

        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }

        // A Spinner takes adapters of one view type only; the hint row is never recycled.
        @Override
        public int getViewTypeCount() {
            return items.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? IGNORE_ITEM_VIEW_TYPE : items.getItemViewType(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(convertView, parent, android.R.layout.simple_spinner_item)
                    : items.getView(position - 1, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
                    : items.getDropDownView(position - 1, convertView, parent);
        }

        private View hintView(View convertView, ViewGroup parent, int layout) {
            TextView view = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) android.view.LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            view.setText(hint);
            view.setTextColor(Color.GRAY);
            return view;
        }
    }
}
