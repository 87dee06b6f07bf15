/*
 * Renders one CI breakdown row with its name, serial number and a background colored by level, and
 * keeps a shared collection of selected rows in step with the row's checkbox. Each bind and each
 * click copies the row's fields into a new CiBreakdownData held in sAsset. That copy is then added
 * to or removed from assetCollection according to model.isCheck. After every change the
 * presenter's button is enabled only while the collection is not empty.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.CiBreakdownData

class CiRequestPage3ItemView @JvmOverloads constructor(context: Context, var presenter: ICiRequestPage3Presenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Match the parent's width so the row fills the list, and let the height wrap the inflated
        // layout.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.cr_page3_row, this, true)
    }

    /**
     * Views are looked up on every bind, so rebinding a recycled row rewrites all of its text,
     * colors and the click listener.
     */
    fun bind(model: CiBreakdownData) {
        val ciNameTextView = findViewById<TextView>(R.id.ci_name_tv)
        val ciSNTextView = findViewById<TextView>(R.id.ci_sn_tv)
        val cbAsset = findViewById<CheckBox>(R.id.cb_asset_ci)
        val cardLayout = findViewById<LinearLayout>(R.id.card_layout)
        ciNameTextView.text = model.ciName
        ciSNTextView.text = model.ciSN
        ciNameTextView.setTextColor(Color.BLACK)
        ciSNTextView.setTextColor(Color.BLACK)
        // This checked state is provisional: the cbClick call at the end of bind replaces it with
        // model.isCheck.
        cbAsset.isChecked = true
        // For example, "L1" gets its own background and white text, "L2" to "L4" keep black text,
        // and any other value, including null, leaves the card transparent.
        if (model.ciLevel == "L1") {
            cardLayout.setBackgroundColor(Color.parseColor("#2b9391"))
            ciNameTextView.setTextColor(Color.WHITE)
            ciSNTextView.setTextColor(Color.WHITE)
        } else if (model.ciLevel == "L2") {
            cardLayout.setBackgroundColor(Color.parseColor("#a5cb9f"))
        } else if (model.ciLevel == "L3") {
            cardLayout.setBackgroundColor(Color.parseColor("#cefcc6"))
        } else if (model.ciLevel == "L4") {
            cardLayout.setBackgroundColor(Color.parseColor("#eaf9f6"))
        } else {
            cardLayout.setBackgroundColor(Color.TRANSPARENT)
        }

        // Toggles the model's check state on each click
        cbAsset.setOnClickListener {
            // Flips isCheck before cbClick so the collection follows the new state. The !! throws
            // if isCheck is null.
            if (!model.isCheck!!) {
                model.isCheck = true
                cbClick(model, cbAsset, this@CiRequestPage3ItemView)
            } else {
                model.isCheck = false
                cbClick(model, cbAsset, this@CiRequestPage3ItemView)
            }
        }
        // Applies the model's stored state as soon as the row is bound, which updates the
        // checkbox, the collection and the button before any click.
        cbClick(model, cbAsset, this@CiRequestPage3ItemView)
    }

    /**
     * Both branches build a fresh copy, so remove finds a match only through CiBreakdownData's own
     * equality, not by identity.
     */
    private fun cbClick(data: CiBreakdownData, cb: CheckBox, view: CiRequestPage3ItemView) {
        if (data.isCheck!!) {
            cb.isChecked = true
            sAsset = CiBreakdownData()
            sAsset!!.id = data.id
            sAsset!!.ciSN = data.ciSN
            sAsset!!.ciName = data.ciName
            sAsset!!.ciLevel = data.ciLevel
            sAsset!!.parentId = data.parentId
            sAsset!!.orgId = data.orgId
            sAsset!!.level = data.level
            sAsset!!.ciIdn = data.ciIdn
            sAsset!!.ciConfigId = data.ciConfigId
            sAsset!!.ciState = data.ciState
            sAsset!!.ciComboId = data.ciComboId
            sAsset!!.ciCondition = data.ciCondition
            sAsset!!.partNo = data.partNo
            sAsset!!.orgName = data.orgName
            sAsset!!.ciId = data.ciId
            assetCollection.add(sAsset!!)
        } else {
            cb.isChecked = false
            sAsset = CiBreakdownData()
            sAsset!!.id = data.id
            sAsset!!.ciSN = data.ciSN
            sAsset!!.ciName = data.ciName
            sAsset!!.ciLevel = data.ciLevel
            sAsset!!.parentId = data.parentId
            sAsset!!.orgId = data.orgId
            sAsset!!.level = data.level
            sAsset!!.ciIdn = data.ciIdn
            sAsset!!.ciConfigId = data.ciConfigId
            sAsset!!.ciState = data.ciState
            sAsset!!.ciComboId = data.ciComboId
            sAsset!!.ciCondition = data.ciCondition
            sAsset!!.partNo = data.partNo
            sAsset!!.orgName = data.orgName
            sAsset!!.ciId = data.ciId
            assetCollection.remove(sAsset!!)
        }
        assetCollection.sortedBy { it.id }
        Log.d("checked", assetCollection.toString())

        // An empty selection disables the presenter's button, and one or more selected rows enable
        // it.
        if (assetCollection.size == 0) {
            view.presenter.buttonEnable(false)
        } else {
            view.presenter.buttonEnable(true)
        }
    }
}
