/*
 * Renders one outbound child record as a card in a list. Construction inflates the sub-card layout
 * into this FrameLayout at full width. bind then fills five fields from an OutboundDataChild,
 * showing "N/A" for a missing name, serial, organization or SO number.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.entity.OutboundDataChild

class OutboundItemView @JvmOverloads constructor(
        context: Context,
        var presenter: IOutboundListPresenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Sets full width and content height, so the card fills its row in the list.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // lookups in bind can find them.
        LayoutInflater.from(context).inflate(R.layout.outbound_list_sub_card, this, true)
    }

    /**
     * Looks the views up on each call and overwrites every field, so a reused card shows no stale
     * values.
     */
    fun bind(model: OutboundDataChild) {
        val layout = findViewById<LinearLayout>(R.id.sub_card)
        val ciNameView = findViewById<TextView>(R.id.ci_name)
        val ciSnView = findViewById<TextView>(R.id.ci_sn)
        val soNoView = findViewById<TextView>(R.id.so_no_tv)
        val orgView = findViewById<TextView>(R.id.org_tv)
        val trxView = findViewById<TextView>(R.id.trx_type)

        ciNameView.text = model.ciName ?: "N/A"
        ciSnView.text = model.ciSN ?: "N/A"
        orgView.text = model.orgName ?: "N/A"
        soNoView.text = model.soNo ?: "N/A"
        // Either type shows the in-transit title on a green background. Any other value is shown
        // as written on a blue background, and a null type leaves the text empty.
        if(model.trxType == "TRX" || model.trxType == "REPAIR"){
            trxView.text = context.getString(R.string.in_transit_title)
            trxView.setBackgroundResource(R.drawable.rounded_green_rect)
        }else{
            trxView.text = model.trxType
            trxView.setBackgroundResource(R.drawable.rounded_blue_rect)
        }
    }
}
