/*
 * Displays one language as a row and reuses the filter options' item layout, so it depends on that
 * layout's item_tv and container ids. bind shows the name string directly rather than a resource.
 * It sets the background in both toggle branches, so a recycled row does not keep old shading.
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

class LanguageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_item, this, true)
    }

    fun bind(language: Language, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.item_tv).text = language.name
        if (itemViewToggled) {
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#33000000"))
        } else {
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#00000000"))
        }

    }
}
