/*
 * A row that shows one CiBreakdownData's name and serial number, refilled on every bind.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.entity.CiBreakdownData

class SelectedAssetItemView @JvmOverloads constructor(context: Context,
                                                      var presenter: ICiRequestPage5Presenter,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Rows span the list's width and take the height of the inflated content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot true makes the layout a child of this view, so bind's findViewById calls
        // find its fields.
        LayoutInflater.from(context).inflate(R.layout.cr_page5_row, this, true)
    }

    fun bind(model: CiBreakdownData) {
        // Views are looked up again on every bind rather than cached.
        var ciNameTv: TextView = findViewById(R.id.ciName_tv)
        var ciSnTv: TextView = findViewById(R.id.cisn_tv)
        ciNameTv.text = model.ciName
        ciSnTv.text = model.ciSN
    }

}
