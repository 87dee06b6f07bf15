/*
 * Card row for one reassign menu entry that inflates the engineer card layout into itself. On bind
 * it shows either the entry's vendor text alone, or the entry's profile picture together with its
 * name.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zensavia.sds.GlideApp
import com.zensavia.sds.R

@SuppressLint("ViewConstructor")
class EngineerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Rows span the list's width and take the height of their content.
        this.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.engineer_card, this, true) }

    fun bind(reassignMenuItem: ReassignMenuItem,
             itemViewToggled: Boolean) {

        // Vendor Custom Text
        if (reassignMenuItem.vendorText != null) {
            // Vendor entries set only the name text; the image view is not touched and keeps
            // whatever it already shows.
            this.findViewById<TextView>(R.id.engineer_name_tv).text = reassignMenuItem.vendorText
        } else {
            // Loads the profile picture without any transformation and shows the default avatar
            // while it loads.
            GlideApp.with(this)
                    .load(reassignMenuItem.profilePic)
                    .placeholder(R.drawable.person_avatar)
                    .dontTransform()
                    .into(this.findViewById<ImageView>(R.id.engineer_iv))
            this.findViewById<TextView>(R.id.engineer_name_tv).text = reassignMenuItem.name
        }
    }
}
