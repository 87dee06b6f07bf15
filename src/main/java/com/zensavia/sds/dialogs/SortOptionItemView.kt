/*
 * A full-width row, inflated from its layout, that shows a sort option's label and shades its
 * container when the row is toggled.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R

class SortOptionItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        this.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.view_sort_option_item, this, true)
        }
    }

    fun bind(sortOption: SortOption, itemViewToggled: Boolean) {
        // The alias is a string resource id, so it is resolved through the view's context.
        findViewById<TextView>(R.id.item_tv).text = this.context.getString(sortOption.alias)
        // Toggled rows get a translucent black tint, and other rows are set fully transparent.
        // This also clears the tint from a reused view that was toggled before.
        if (itemViewToggled) findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#33000000"))
        else findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#00000000"))
    }

}
