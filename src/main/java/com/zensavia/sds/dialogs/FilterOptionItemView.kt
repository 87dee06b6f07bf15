/*
 * Displays one filter option as a row. init inflates the option-item layout into this frame. bind
 * then sets the label from the option's alias resource id and shades the container according to
 * the toggle state.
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

class FilterOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_item, this, true)
    }

    /**
     * alias must be a valid string resource id, or getString throws. Every call sets the
     * background, so a recycled row loses its old shading.
     */
    fun bind(sortOption: FilterOption, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.item_tv).text = context.getString(sortOption.alias)

        if (itemViewToggled) {
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#33000000"))
        } else {
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#00000000"))
        }
    }
}
