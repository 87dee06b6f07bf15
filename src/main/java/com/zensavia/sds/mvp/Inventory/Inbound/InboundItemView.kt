/*
 * Renders one inbound record as a card and ties its checkbox to a shared selection of records. The
 * constructor inflates the card layout into this view, and bind then fills the fields from an
 * InboundData and wires the clicks. A checkbox toggle flips the model's isCheck flag and calls
 * bindItemChecked. That method adds or removes a matching InboundReceiving in inboundSelected and
 * tells the presenter whether anything is selected.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.zensavia.sds.R
import com.zensavia.sds.entity.InboundData

import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onClick

class InboundItemView @JvmOverloads constructor(context: Context,
                                                var presenter: IInboundListPresenter,
                                                 attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Fills the parent's width and takes the card's own height, so each card spans one list
        // row.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // attachToRoot is true, so the card's views become children of this FrameLayout and the
        // findViewById calls in bind can reach them.
        LayoutInflater.from(context).inflate(R.layout.inbound_list_card, this, true)
    }

    /**
     * Looks up the child views on every call, so the same view can be bound to another record
     * repeatedly; setOnClickListener replaces earlier listeners, so only the latest model is
     * referenced.
     */
    fun bind(model: InboundData) {
        val trxNo = findViewById<TextView>(R.id.trx_no)
        val ciName = findViewById<TextView>(R.id.ci_name)
        val ciSn = findViewById<TextView>(R.id.ci_sn)
        val cnNo = findViewById<TextView>(R.id.cn_no)
        val soNo = findViewById<TextView>(R.id.so_no)
        val transporter = findViewById<TextView>(R.id.transporter)
        val source = findViewById<TextView>(R.id.source)
        val custodianText = findViewById<TextView>(R.id.custodian)
        val packageStatus = findViewById<TextView>(R.id.package_status)
        val childCB = findViewById<CheckBox>(R.id.child_CB)
        val tapToDownDown = findViewById<LinearLayout>(R.id.tap_dd)
        val inboundCard = findViewById<CardView>(R.id.inbound_card)
        val inboundChildCard = findViewById<LinearLayout>(R.id.inbound_child)


        // A null field shows "N/A"; trxNo goes through toString while the other fields are
        // assigned directly.
        model.trxNo?.let { trxNo.text = it.toString() } ?: run { trxNo.text = "N/A" }
        model.ciName?.let { ciName.text = it } ?: run { ciName.text = "N/A" }
        model.ciSN?.let { ciSn.text = it } ?: run { ciSn.text = "N/A" }
        model.cnNo?.let { cnNo.text = it } ?: run { cnNo.text = "N/A" }
        model.soNo?.let { soNo.text = it } ?: run { soNo.text = "N/A" }
        model.transporter?.let { transporter.text = it } ?: run { transporter.text = "N/A" }
        model.source?.let { source.text = it } ?: run { source.text = "N/A" }
        model.custodian?.let { custodianText.text = it } ?: run { custodianText.text = "N/A" }
        // A null packageStatus matches neither branch, so the badge keeps its earlier background
        // and text; the true branch sets no text color, so a view last bound with false keeps
        // black text.
        if (model.packageStatus == false) {
            packageStatus.setBackgroundColor(Color.WHITE)
            packageStatus.textColor = Color.BLACK
            packageStatus.text = resources.getString(R.string.no)
        } else if (model.packageStatus == true) {
            packageStatus.setBackgroundResource(R.drawable.rounded_blue_rect)
            packageStatus.text = resources.getString(R.string.yes)
        }
        // Toggles the detail section between GONE and VISIBLE; any other visibility, such as
        // INVISIBLE, is left as it is.
        tapToDownDown.setOnClickListener {
            if (inboundChildCard.visibility == View.GONE) {
                inboundChildCard.visibility = View.VISIBLE
            } else if (inboundChildCard.visibility == View.VISIBLE) {
                inboundChildCard.visibility = View.GONE
            }
        }

        // Flips the model's flag first, then lets bindItemChecked set the checkbox and the
        // selection from that flag, so the model decides the checked state.
        childCB.setOnClickListener {
            if (!model.isCheck) {
                model.isCheck = true
                bindItemChecked(model, childCB, this)
            } else {
                model.isCheck = false
                bindItemChecked(model, childCB, this)
            }
        }
        // Runs at bind time so the checkbox and inboundSelected match the model without a click: a
        // record bound with isCheck true is added, one with false is removed.
        bindItemChecked(model, childCB, this)
        inboundChildCard.setOnClickListener {
            childCB.isChecked = childCB.isChecked
        }
        inboundCard.setOnClickListener {
            childCB.isChecked = childCB.isChecked
        }
        onClick { childCB.isChecked = childCB.isChecked }
    }


    // Syncs the checkbox with the model and updates the shared selection set
    private fun bindItemChecked(data: InboundData, inboundCB: CheckBox,view: InboundItemView){
        // Both branches build a fresh InboundReceiving from id, trxNo, ciSN, ciName, custodian,
        // source and cnNo; soNo, transporter and packageStatus are not copied, and removal matches
        // entries by InboundReceiving equality.
        if (!data.isCheck) {
            inboundCB.isChecked = false

            inboundReceiving = InboundReceiving()
            inboundReceiving!!.id = data.id
            inboundReceiving!!.trxNo = data.trxNo
            inboundReceiving!!.ciSn = data.ciSN
            inboundReceiving!!.ciName = data.ciName
            inboundReceiving!!.custodian = data.custodian
            inboundReceiving!!.source = data.source
            inboundReceiving!!.cnNo = data.cnNo
            Log.d("seleect4", "tt $data")
            inboundSelected.remove(inboundReceiving!!)
            // Unchecking any single record clears the select-all checkbox when one is set.
            selectAllCB?.isChecked = false
        } else {
            inboundCB.isChecked = true


            inboundReceiving = InboundReceiving()
            inboundReceiving!!.id = data.id
            inboundReceiving!!.trxNo = data.trxNo
            inboundReceiving!!.ciSn = data.ciSN
            inboundReceiving!!.ciName = data.ciName
            inboundReceiving!!.custodian = data.custodian
            inboundReceiving!!.source = data.source
            inboundReceiving!!.cnNo = data.cnNo
            Log.d("seleect4", "tt $data")
            inboundSelected.add(inboundReceiving!!)
        }
        // Example: with two records checked the set holds 2 entries and isChecking(true) is sent;
        // unchecking one leaves 1, still true; unchecking the last empties it and sends false.
        if (inboundSelected.isEmpty()) {
            view.presenter.isChecking(false)
        } else {
            view.presenter.isChecking(true)
        }
        Log.d("seleect2", "${inboundReceiving}")
        Log.d("seleect3", "${inboundSelected}")
    }

}
