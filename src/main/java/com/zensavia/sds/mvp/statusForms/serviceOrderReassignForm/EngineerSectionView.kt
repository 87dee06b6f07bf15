/*
 * Header for one reassign menu section that inflates the section layout and sets its title from
 * the value it is bound with.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R

@SuppressLint("ViewConstructor")
class EngineerSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        this.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_engineer_section, this, true) }

    fun bind(sectionPosition: Int) {
        // The adapter passes the section's entry type here, not a position: type 0 is titled as
        // actions and any other value as team members.
        findViewById<TextView>(R.id.section_tv).text = if (sectionPosition == 0) context.getString(R.string.actions) else context.getString(R.string.team_members)
    }
}
