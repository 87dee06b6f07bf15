/*
 * Shows one requisition as an expandable card. The constructor inflates the card layout into this
 * frame. bind fills in the number, status and quantity, sets a click that opens or closes the
 * child section, and builds a new child list adapter that uses the same presenter. bind can be
 * called again, and each call replaces the click listener and the child adapter.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.entity.RequisitionDataParent

class  RequisitionSectionView @JvmOverloads constructor(
        context: Context, var presenter: IRequisitionPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        // Takes the full width of the parent, with height set by the inflated card content.
        this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.requisition_list_main_card, this, true)
    }

    fun bind(model: RequisitionDataParent) {
        val reqNo: TextView = findViewById<TextView>(R.id.req_no)
        val status: TextView = findViewById<TextView>(R.id.requisition_status)
        val eText: LinearLayout = findViewById<LinearLayout>(R.id.requisition_child)
        val ciCount: TextView = findViewById<TextView>(R.id.ci_count)
        val arrowSign: ImageView = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)

        // A null number or status shows a fixed placeholder text instead of blank text.
        if (model.reqNo == null) {
            reqNo.text = "N / A"
        } else {
            reqNo.text = model.reqNo
        }

        if (model.reqStatus != null) {
            // The raw status is shown through RequestStatus.alias with the context, and the raw
            // value is also kept in reqStatusTxt.
            status.text = model.reqStatus?.let { RequestStatus.alias(context, it) }
            model.reqStatus?.let { reqStatusTxt = it }
        } else {
            status.text = "N / A"
        }

        ciCount.text = model.qty.toString()

        setOnClickListener {

            // The first state comes from the layout; each tap switches between VISIBLE and GONE
            // and changes the arrow icon to match.
            if (eText.visibility != View.VISIBLE) {
                eText.visibility = View.VISIBLE
                arrowSign.setImageResource(R.drawable.ic_expand_less)
            } else {
                eText.visibility = View.GONE
                arrowSign.setImageResource(R.drawable.ic_expand_more)
            }
        }

        val childList = findViewById<RecyclerView>(R.id.requisition_child_list)
        val childAdapter = RequisitionAdapterChild(context, presenter)
        childAdapter.setChoiceMode(ChoiceMode.NONE)
        // reqDetailFiltered must not be null, or the !! throws NullPointerException; toMutableList
        // gives the adapter its own copy of the list.
        childAdapter.setItems(model.reqDetailFiltered!!.toMutableList())

        childList.adapter = childAdapter
        childList.layoutManager = LinearLayoutManager(context)
        childList.isNestedScrollingEnabled = false

        childAdapter.notifyDataSetChanged()
    }
}
