/*
 * Inflates the sort-option section layout at full width and sets its one text view from whatever
 * string resource id bind receives, so the caller decides the title.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R

/**
 * Section header showing a title from a string resource.
 */
class TypeOfFileSectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
    }

    /**
     * The argument must be a string resource id; context.getString resolves it and throws
     * Resources.NotFoundException for a number that is not one.
     */
    fun bind(resource: Int){
        (findViewById<View>(R.id.section_tv) as TextView).text = context.getString(resource)
    }

}
