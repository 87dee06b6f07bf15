/*
 * Renders one outbound parent record as an expandable card with a nested list of its children. The
 * card layout is inflated once at construction. bind then fills the text fields from an
 * OutboundDataParent, sets the package status badge and the checkbox, and wires a tap handler that
 * shows or hides the details section. It also builds a fresh OutboundAdapterChild over the model's
 * child items, handing it the presenter this view was created with.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.entity.OutboundDataChild
import com.zensavia.sds.entity.OutboundDataParent

class OutboundSectionView @JvmOverloads constructor(
    context: Context,
    var presenter:  IOutboundListPresenter,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
            // Fills the parent's width and wraps the content's height; inflating with attachToRoot
            // true adds the card layout directly under this FrameLayout.
            layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.outbound_list_main_card, this, true)
    }


    @SuppressLint("NewApi")
    fun bind(model: OutboundDataParent, isToggle:Boolean ,pos: Int) {
        val cardView: CardView = findViewById(R.id.outbound_parent)
        val outboundDetails: LinearLayout = findViewById(R.id.outbound_details)
        val trxnotxt: TextView = findViewById(R.id.trx_no)
        val cnnotxt: TextView = findViewById(R.id.cn_no)
        val transportertxt: TextView = findViewById(R.id.transporter)
        val packageStatusTv: TextView = findViewById(R.id.package_status)
        val destinationtxt: TextView = findViewById(R.id.destination_input)
        val assigneetxt: TextView = findViewById(R.id.assignee_input)
        val checkbox: CheckBox = findViewById(R.id.outbound_cb)
        val detailsToggle: LinearLayout = findViewById(R.id.dd_tap)
        Log.d("cdcd",pos.toString())
        // Each nullable text field falls back to the literal N/A. The let block yields Unit, so
        // the elvis branch runs only when the field itself is null.
        model.trxNo?.let { trxnotxt.text = model.trxNo }?: trxnotxt.setText("N/A")
        model.cnNo?.let { cnnotxt.text = model.cnNo }?: cnnotxt.setText("N/A")
        model.transporter?.let { transportertxt.text = model.transporter }?: transportertxt.setText("N/A")
        model.destination?.let { destinationtxt.text = it }?: destinationtxt.setText("N/A")
        model.assignee?.let { assigneetxt.text = it }?: assigneetxt.setText("N/A")
        // packageStatus is a nullable Boolean: false shows the no string in black, and true shows
        // yes on the rounded blue background. Null runs neither branch, leaving the badge as the
        // layout or an earlier bind left it.
        if (model.packageStatus==false) {
            Log.d("Model package","misc null or empty")
            packageStatusTv.setText(context.getString(R.string.no))
            packageStatusTv.setTextColor(Color.BLACK)
        } else if (model.packageStatus == true){
            Log.d("Model package","misc NOT null or empty")
            packageStatusTv.setBackgroundResource(R.drawable.rounded_blue_rect)
            packageStatusTv.setText(context.getString(R.string.yes))
        }
        // The details section starts hidden on every bind, whatever isToggle is.
        if(isToggle){
            outboundDetails.visibility = View.GONE
        }
            else
        {
            outboundDetails.visibility = View.GONE
        }
        // The handler reads the current visibility, so each tap flips the section between GONE and
        // VISIBLE.
        detailsToggle.setOnClickListener{
            if (outboundDetails.visibility == View.GONE){
                outboundDetails.visibility = View.VISIBLE
                Log.d("uiy","child show")
            }else{
                outboundDetails.visibility = View.GONE
                Log.d("uiy","child hide")
            }

        }
        checkbox.isChecked=isToggle
        //Child List Implementation
        val childListRv: RecyclerView = findViewById(R.id.outbound_child_list)
        // A new adapter is built on every bind, and it allows only one selected child at a time.
        val adapter = OutboundAdapterChild(context!!, presenter).apply {
            choiceMode = ChoiceMode.SINGLE
        }

        // bind requires model.outbound_child to be non-null; a null list throws here.
        adapter.items = model.outbound_child!!.toMutableList()
        Log.d("parenti5", childList.toString())
        adapter.notifyDataSetChanged()
        childListRv.layoutManager = LinearLayoutManager(context)
        // Disabling nested scrolling keeps the child list from scrolling on its own inside a
        // scrolling parent.
        childListRv.isNestedScrollingEnabled = false
        childListRv.adapter = adapter
    }
}
