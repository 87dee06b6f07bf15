/*
 * A full-width section header, inflated from its layout, for the sort option list.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R

class SortOptionSectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        this.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
        }
    }

    /**
     * This sets the same options string whatever the section, so every header reads alike.
     */
    fun bind() {
        (findViewById<View>(R.id.section_tv) as TextView).text = this.context.getString(R.string.section_options)
    }

}
