/*
 * A full-width header row that inflates its layout into itself and shows one title. bind(Int)
 * resolves a string resource and passes the text to bind(String). bind(String) hides the title
 * view when the text is empty.
 */
package com.zensavia.sds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Section header of the service order lists.
 */
class ServiceOrderSectionView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The width fills the parent and the height wraps the title, which covers the case where
        // the view is added without params of its own.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the layout's views sit directly under this FrameLayout and bind
        // can find section_tv with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_section, this, true)
    }

    /**
     * resource is a string resource id; 0 means the section has no title, and the header is hidden.
     */
    fun bind(resource: Int) {
        if (resource == 0) {
            // The zero id goes down the empty-title path, so getString is never called with 0.
            bind("")
        } else {
            bind(context.getString(resource))
        }
    }

    fun bind(title: String) {
        val sectionTv = findViewById<TextView>(R.id.section_tv)
        sectionTv.text = title
        // GONE rather than INVISIBLE, so an untitled section takes no vertical space.
        sectionTv.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }
}
