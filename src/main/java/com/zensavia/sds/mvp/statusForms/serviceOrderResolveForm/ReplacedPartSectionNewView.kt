/*
 * Header for the newer replaced-part sections. It inflates the shared section layout into itself
 * and, on bind, shows the part's labelName as the title, with the delete and edit actions always
 * hidden.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.PartReplaced

class ReplacedPartSectionNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                      defStyleAttr: Int = 0) : FrameLayout(context,
                                                                                                           attrs,
                                                                                                           defStyleAttr) {
    init {
        // Fills the parent's width and wraps its height, matching the other section headers.
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.replaced_part_section, this, true)
    }

    /**
     * order is only written to the log here; the title comes from labelName alone, so two sections
     * with the same label look identical.
     */
    fun bind(replacedPart: PartReplaced, order: Int) {
        Log.w("order", "order is $order")
        val deleteText = findViewById<TextView>(R.id.section_delete_tv)
        val editText = findViewById<TextView>(R.id.section_edit_tv)
        deleteText.visibility = View.GONE
        editText.visibility = View.GONE
        findViewById<TextView>(R.id.section_tv).text = replacedPart.labelName
    }

}
