/*
 * Section header for the clock-in list, inflated at full width and wrap height from the
 * sort-option section layout. bind hides its title text view completely, so the header shows no
 * label.
 */
package com.zensavia.sds.mvp.feClockIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R

class TaskSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
    }

    fun bind(resource: Int) {
        findViewById<TextView>(R.id.section_tv).visibility = View.GONE
    }
}
