/*
 * Inflates a section header layout into a full-width, wrap-height frame and lets callers set its
 * single text from a string resource; bind must follow construction because it looks up the text
 * view that init inflated.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.zensavia.sds.R

class LanguageSectionView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
    }

    /**
     * Resolves the resource id through the view's context.
     */
    fun bind(@StringRes resource: Int) {
        (findViewById<View>(R.id.section_tv) as TextView).text = context.getString(resource)
    }
}
