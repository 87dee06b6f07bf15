/*
 * Renders one year of history as an expandable card. The constructor sets the card to full width
 * and inflates the card layout into this frame. bind then fills the year label and makes a tap on
 * the card show or hide the month list. It also loads that year's months into a four-column grid.
 * Month taps are handled by the adapter through the card presenter passed to bind, so this view
 * keeps no state of its own beyond its inflated children.
 */
package com.zensavia.sds.mvp.soHistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.base.IYear2CardPresenter
import com.zensavia.sds.entity.BriefYear2

class MonthsIncListSectionView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyle: Int = 0): FrameLayout(context, attrs, defStyle) {

    /**
     * Width fills the parent and height wraps, so each card spans the list and grows when its
     * months are expanded.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(R.layout.sohistory_list_card, this, true)
    }

    fun bind(model: BriefYear2, cardPresenter: IYear2CardPresenter) {
        val inventoryName = findViewById<TextView>(R.id.org_tv)
        val cardView = findViewById<CardView>(R.id.parent_list)
        val monthsLayout: LinearLayout = findViewById(R.id.child_layout)


        // A missing year shows the placeholder text instead of the string that toString would give
        // for null.
        if(model.year == null) {
            inventoryName.text = "N / A"

        } else {
            inventoryName.text = model.year.toString()
        }

        // Toggles the month list and swaps the arrow icon
        cardView.setOnClickListener {
            // Any state other than visible, including invisible, counts as collapsed, so the tap
            // expands the list in that case.
            if (monthsLayout.visibility != View.VISIBLE) {
                monthsLayout.visibility = View.VISIBLE
                val arrowSign = findViewById<ImageView>(R.id.arrow_sign)
                arrowSign.setImageResource(R.drawable.ic_expand_less)
            } else {
                monthsLayout.visibility = View.GONE
                val arrowSign = findViewById<ImageView>(R.id.arrow_sign)
                arrowSign.setImageResource(R.drawable.ic_expand_more)

            }
        }

        val recyclerItemViewL2 = findViewById<RecyclerView>(R.id.inv_L2_listing)
        // There are four spans per row and items stack vertically, so twelve months fill three
        // rows.
        recyclerItemViewL2.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        val recyclerItemAdapterL2 = MonthsIncAdapterL2(context!!,cardPresenter)
        recyclerItemAdapterL2.notifyDataSetChanged()
        recyclerItemAdapterL2.items = model.woL2!!.toMutableList()
        recyclerItemAdapterL2.choiceMode = ChoiceMode.SINGLE
        recyclerItemViewL2.adapter = recyclerItemAdapterL2

    }
}
