/*
 * Shows one language row: the constructor inflates the item layout into this frame at full width,
 * and bind sets the name and shows or hides the tick from the toggled flag the adapter passes in.
 */
package com.zensavia.sds.mvp.more.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R

class LanguageItemView2 @JvmOverloads constructor(context: Context,
                         attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.activity_language_item, this, true)
    }

    fun bind(language: Language2, itemViewToggled:Boolean) {

        // Both branches set the same name; GONE rather than INVISIBLE removes the tick's space on
        // rows that are not chosen.
        if (itemViewToggled){
            findViewById<TextView>(R.id.sampleItemNameTV).text = language.name
            findViewById<TextView>(R.id.sampleItemTickIcon).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.sampleItemNameTV).text = language.name
            findViewById<TextView>(R.id.sampleItemTickIcon).visibility = View.GONE
        }
    }

}
