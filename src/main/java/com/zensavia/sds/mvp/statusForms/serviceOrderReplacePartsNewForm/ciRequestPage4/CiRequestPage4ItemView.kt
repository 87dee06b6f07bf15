/*
 * Row view that shows one inventory item's name and serial. It hides the row when the item's orgId
 * matches the selected asset's, and it reports taps to the presenter with the item's serial.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.FEInventoryData

class CiRequestPage4ItemView @JvmOverloads constructor(
        context: Context,
        var presenter: ICiRequestPage4Presenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // attachToRoot set to true places the row layout inside this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.cr_page4_row, this, true)
    }

    fun bind(model: FEInventoryData) {
        val cisnTv = findViewById<TextView>(R.id.cisn_tv)
        val ciNameTv = findViewById<TextView>(R.id.ciName_tv)
        val ciNameSelect = findViewById<LinearLayout>(R.id.common_item_layout)
        ciNameTv.text = model.ciName
        cisnTv.text = model.ciSn

        Log.d("org dd", "model Id : "+model.orgId+" asset id: "+ asset.orgId)
        // Items from the same organisation as the selected asset are hidden
        if(model.orgId == asset.orgId)
        {
            ciNameSelect.visibility = View.GONE
        }else{
            ciNameSelect.visibility = View.VISIBLE
        }
        // The listener is replaced on every bind, so a tap sends the serial of the item shown now.
        this.setOnClickListener {
            presenter.loadSelectParent(model.ciSn)
        }
    }
}
