/*
 * Shows one organization row: init inflates the item layout into this frame, and bind then writes
 * the organization's name and picks the container's background color from the toggle state.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.entity.Organization

class OrganizationItemView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = 0
)
    : FrameLayout(context, attrs, defStyle) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_sort_option_item, this, true)
    }

    /**
     * The views are looked up on each call, so bind works only after init has inflated the layout.
     */
    fun bind(organization: Organization, itemViewToggled: Boolean) {
        findViewById<TextView>(R.id.item_tv).text = organization.name

        // Both branches set a color, so a recycled view never keeps the previous row's background.
        if (itemViewToggled) {
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#33000000"))
        } else {
            findViewById<View>(R.id.container).setBackgroundColor(Color.parseColor("#00000000"))
        }
    }
}
