/*
 * Builds one list row that shows a site layout asset's label and sends taps on it to the presenter
 * it was built with. The row inflates its layout once, at construction, and bind can then be
 * called again to point the same row at a different asset.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.SiteLayoutAssetData

class CiRequestPage2ItemView @JvmOverloads constructor(context: Context,
                                                       var presenter: ICiRequestPage2Presenter,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Passing true attaches the inflated row to this frame, so the findViewById call in bind
        // can find the label inside it.
        LayoutInflater.from(context).inflate(R.layout.cr_page2_row, this, true)
    }

    fun bind(model: SiteLayoutAssetData) {
        findViewById<TextView>(R.id.asset_label_tv).text = model.labelName
        setOnClickListener {
            presenter.onClickAsset(model)
        }
    }

}
