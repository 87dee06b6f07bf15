/*
 * Acts as the header row for the filter list. init inflates the section layout, and bind turns the
 * section key into the header text.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R

class FilterOptionSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
    }

    /**
     * title is read as a string resource id, so each FilterOption section key shown in a header
     * must be one. An unknown id makes getString throw.
     */
    fun bind(title: Int) {
        findViewById<TextView>(R.id.section_tv).text = context.getString(title)
    }
}
