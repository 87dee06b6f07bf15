/*
 * Shows one SelectedInventory's name and serial number in the same row layout as the asset rows,
 * plus a faulty marker driven by its condition.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4.SelectedInventory

class SelectedInvItemView @JvmOverloads constructor(context: Context,
                                                    var presenter: ICiRequestPage5Presenter,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.cr_page5_row, this, true)
    }

    fun bind(model: SelectedInventory) {
        var ciNameTv: TextView = findViewById(R.id.ciName_tv)
        var ciSnTv: TextView = findViewById(R.id.cisn_tv)
        ciNameTv.text = model.ciName
        ciSnTv.text = model.ciSn

        var faultyTv: TextView = findViewById(R.id.faulty_text)
        // The label is rebuilt on each bind as "**" followed by the faulty_status string, even
        // when it will be hidden.
        faultyTv.text = "**" + context.getString(R.string.faulty_status)

        // Show the faulty marker only for items whose condition mentions "Faulty"
        if (model.ciCondition?.contains("Faulty", true ) == true) {
            // The match ignores case, so "FAULTY - screen" shows the marker, while a null
            // condition gives null, not true, and lands in GONE.
            findViewById<LinearLayout>(R.id.faulty_text_layout).visibility = View.VISIBLE
        } else {
            // Both branches set visibility because the list reuses row views, so a row once marked
            // faulty must be hidden again.
            findViewById<LinearLayout>(R.id.faulty_text_layout).visibility = View.GONE
        }

    }

}
