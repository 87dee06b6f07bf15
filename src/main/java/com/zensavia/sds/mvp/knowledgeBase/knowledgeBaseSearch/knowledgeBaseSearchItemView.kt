/*
 * One search result row: it inflates kb_list_card into itself when created, and bind writes the
 * article's name into kb_name.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseSearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.entity.KnowledgeBaseSearchArticleData

class knowledgeBaseSearchItemView @JvmOverloads constructor(context:Context,
                                                        attrs:AttributeSet?=null,
                                                        defStyleAttr:Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Fills the parent's width and wraps its content height, set before inflating so each row
        // spans the list.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.kb_list_card, this, true)

    }
    fun bind(knowledgebasedirectorydata: KnowledgeBaseSearchArticleData, itemViewToggled: Boolean) {
        // The TextView is looked up again on every bind, and only the name is written.
        findViewById<TextView>(R.id.kb_name).text = knowledgebasedirectorydata.name

    }
}
