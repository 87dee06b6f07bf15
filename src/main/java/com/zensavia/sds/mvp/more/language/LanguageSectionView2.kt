/*
 * Shows a section header: the frame inflates a header layout at full width, and bind turns a
 * string resource id into the header text.
 */
package com.zensavia.sds.mvp.more.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R

class LanguageSectionView2 @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
    }

    /**
     * resource is the section key from Language2, for example R.string.choose_language, so it must
     * be a valid string id or getString throws.
     */
    fun bind(resource: Int) {
        findViewById<TextView>(R.id.section_tv).text = context.getString(resource)
    }

}
