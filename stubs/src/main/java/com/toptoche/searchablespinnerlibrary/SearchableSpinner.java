// Stand-in for toptoche searchablespinner (com.toptoche.searchablespinnerlibrary.SearchableSpinner),
// written from how this app calls it: the app uses it as a plain Spinner (adapter, item-selected
// listener, setSelection), so it opens the platform's own drop-down list.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
