/*
 * One row of the site layout list: a full-width frame that inflates the row layout into itself and
 * shows the name of a layout.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.SiteLayoutData

class CiRequestPage1ItemView @JvmOverloads constructor(
        context: Context,
        var presenter: ICiRequestPage1Presenter,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.cr_page1_row, this, true)
    }

    fun bind(model: SiteLayoutData) {
        findViewById<TextView>(R.id.layout_name_tv).text = model.layoutName
        // Each bind sets a new click listener in place of the one from the row's previous use, so
        // a tap on a recycled row sends the presenter the model the row now shows.
        setOnClickListener{
            presenter.onClickLayout(model)
        }
    }
}
