/*
 * Row view for one InboundReceiving in the receive list: it inflates its layout once on creation,
 * and bind fills the name and serial text each time the adapter reuses the view for a position.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceiving

class InboundReceiveItemView @JvmOverloads constructor(
        context: Context,var presenter: IInboundReceivePresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Full width, with height set by the inflated content.
        layoutParams = LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.inbound_receive_list, this,true)
    }

    /**
     * Views are looked up on each bind; a null ciName or ciSn shows "N / A" so a reused row never
     * keeps the previous item's text.
     */
    fun bind(model: InboundReceiving) {
        val ci_name: TextView = findViewById(R.id.ci_name)
        val ci_sn: TextView = findViewById(R.id.ci_sn)
        if (model.ciName != null) {
            ci_name.text = model.ciName
        } else
            ci_name.text = "N / A"
        if (model.ciSn != null) {
            ci_sn.text = model.ciSn
        } else
            ci_sn.text = "N / A"



    }
}
