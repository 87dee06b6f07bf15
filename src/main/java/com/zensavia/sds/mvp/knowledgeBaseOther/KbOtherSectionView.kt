/*
 * Inflates the kb_list_card layout into itself and writes the bound item's name into its kb_name
 * TextView.
 */
package com.zensavia.sds.mvp.knowledgeBaseOther

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.KnowledgeBaseOtherData

class KbOtherSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){

    init{
        // Set in code because the adapter builds this view without a parent, giving full width and
        // content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passing true attaches the layout to this frame, so bind can find kb_name with
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.kb_list_card, this, true)
    }

    fun bind(data: KnowledgeBaseOtherData, itemViewToggled: Boolean){
        findViewById<TextView>(R.id.kb_name).text = data.name
    }
}
