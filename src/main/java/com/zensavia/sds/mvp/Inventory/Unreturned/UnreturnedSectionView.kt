/*
 * Shows one inventory group as an expandable card. The card layout is inflated once at
 * construction. bind then fills the name and count text, wires the expand and collapse toggle, and
 * builds a nested list of the group's ciL1 entries with UnreturnedAdapterL1. The card presenter
 * given to bind is passed on to that nested adapter.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.BriefInventory
import kotlin.jvm.JvmOverloads

class UnreturnedSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    init {

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)


        // attachToRoot true makes this FrameLayout the parent of the inflated card, so the
        // findViewById calls in bind find its children.
        LayoutInflater.from(context).inflate(R.layout.inventory_list_card, this, true)
    }
    fun bind(model: BriefInventory,cardPresenter: IUnreturnedCardPresenter) {
        val parentCard = findViewById<CardView>(R.id.parent_list)
        val childCard = this.findViewById<LinearLayout>(R.id.child_layout)
        val nameTv = findViewById<TextView>(R.id.org_tv)
        val total_ci = findViewById<TextView>(R.id.total_ci)
        val arrowSign = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)
        Log.d("orgg",organizationId.toString())
        orgName = model.orgName.toString()
        total_ci.text = model.levelCount.toString()
        model.orgName?.let {
            nameTv.text = model.orgName
        } ?: kotlin.run {
            nameTv.text = "N / A"
        }
        // Tapping the card switches the child layout between VISIBLE and GONE and swaps the arrow
        // icon to match. Any state other than VISIBLE, including INVISIBLE, counts as collapsed.
        parentCard.setOnClickListener {
            if (childCard.visibility != View.VISIBLE) {
                childCard.visibility = View.VISIBLE

                arrowSign.setImageResource(R.drawable.ic_expand_less)

            } else {
                childCard.visibility = View.GONE
                arrowSign.setImageResource(R.drawable.ic_expand_more)
            }
        }
        val rv = findViewById<RecyclerView>(R.id.inv_L2_listing)
        // A new adapter is built on every bind, so a reused card never keeps the previous group's
        // rows or selection state.
        val mAdapter = UnreturnedAdapterL1(context,cardPresenter)
        mAdapter.choiceMode  = ChoiceMode.MULTIPLE
        // ciL1 must be non-null here, or the !! throws a NullPointerException. Its entries are
        // copied into a new mutable list for the adapter.
        mAdapter.items = model.ciL1!!.toMutableList()
        mAdapter.notifyDataSetChanged()
        rv.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the inner list moves with the outer one instead of scrolling
        // on its own.
        rv.isNestedScrollingEnabled = false
        rv.adapter = mAdapter
    }
}
