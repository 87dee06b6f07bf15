/*
 * Card row for one related item. It inflates the card layout into itself once, at construction,
 * and then on each bind writes the item's name into its title text.
 */
package com.zensavia.sds.mvp.knowledgeBaseSoRelated

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.KnowledgeBaseSoRelatedData

class SoRelatedSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the card becomes this FrameLayout's child and bind can find
        // kb_name within it.
        inflater.inflate(R.layout.kb_list_card, this, true)
    }

    fun bind(data: KnowledgeBaseSoRelatedData, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.kb_name).text = data.name
    }
}
