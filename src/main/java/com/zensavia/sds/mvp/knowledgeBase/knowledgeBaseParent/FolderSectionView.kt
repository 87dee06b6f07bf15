/*
 * Row view for one folder: it inflates the shared kb_list_card layout into itself once, and each
 * bind writes the folder name into that layout's kb_name text.
 */
package com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.entity.KnowledgeBaseFolderData

class FolderSectionView @JvmOverloads constructor(context: Context,
				   attrs: AttributeSet? = null,
				   defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
	// Set before inflation so the row spans the list's width and wraps the card's height.
	layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
	LayoutInflater.from(context).inflate(R.layout.kb_list_card, this, true)
    }

    fun bind(folder: KnowledgeBaseFolderData, itemViewToggled: Boolean) {
	findViewById<TextView>(R.id.kb_name).text = folder.name
    }
}
