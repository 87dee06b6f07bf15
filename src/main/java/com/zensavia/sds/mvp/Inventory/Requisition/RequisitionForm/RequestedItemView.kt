/*
 * Shows one requested item as a row. The constructor inflates the row layout into itself at full
 * width and wrap-content height, and bind writes the CI name with its part number and the quantity
 * into the two text views.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R

class RequestedItemView @JvmOverloads constructor(
        context: Context,
        var presenter: IRequisitionFormPresenter,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.requisition_form_item_list, this, true)
    }

    fun bind(model: ItemRequested){
        val ciName = findViewById<TextView>(R.id.ciName_tv)
        val qty = findViewById<TextView>(R.id.quantity)

        // For ciName "Router" and partNo "X1" this shows "Router (X1)", and an empty partNo gives
        // "Router ()".
        ciName.text = model.ciName.plus(" (").plus(model.partNo).plus(")")
        // For example, a qty of 3 is shown as "3 Qty".
        qty.text = model.qty.toString().plus(" Qty")
    }
}
