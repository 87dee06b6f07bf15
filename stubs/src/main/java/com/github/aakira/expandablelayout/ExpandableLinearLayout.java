// Stand-in for aakira expandable-layout (com.github.aakira.expandablelayout.ExpandableLinearLayout),
// written from how this app uses it: the app only declares a field of this type, so this is a
// LinearLayout that lays its children out as LinearLayout does (always expanded).
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    /**
     * Never collapses or animates. The library's layout can start collapsed and expand or collapse
     * with an animation.
     */
    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
