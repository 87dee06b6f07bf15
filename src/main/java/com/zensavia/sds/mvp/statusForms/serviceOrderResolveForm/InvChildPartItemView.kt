/*
 * Shows one child part of a replaced part as a list row, filling the name and serial text fields
 * from the new-part side of a ServiceOrderReplacePartsForm. It uses the same row layout as
 * AssetChildPartItemView and differs from it only in which name and serial fields it reads. The
 * layout is inflated once, and bind sets every view on each call, so a reused view shows only its
 * current item.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm

class InvChildPartItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.cr_page4_row, this, true)
    }

    fun bind(childPart: ServiceOrderReplacePartsForm) {

        val ciName_tv = findViewById<TextView>(R.id.ciName_tv)
        val cisn_tv = findViewById<TextView>(R.id.cisn_tv)
        val first_hl = findViewById<View>(R.id.first_hl)
        val last_hl = findViewById<View>(R.id.last_hl)
        val arrow_sign = findViewById<LinearLayout>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)

        ciName_tv.text = childPart.newPartName
        cisn_tv.text = childPart.newPartSerial
        // The top divider is shown and the bottom divider and arrow are hidden for every row,
        // whatever its position in the list.
        first_hl.visibility = View.VISIBLE
        last_hl.visibility = View.GONE
        arrow_sign.visibility = View.GONE

    }
}
