/*
 * Fills a second-level inventory card from a CiL2 record, covering name, serial, condition badge
 * and an expandable nested list of model.nodeL3 drawn by InventoryAdapterL3. The card must be
 * built first, because init inflates the layout that bind searches by id. Tapping the card goes to
 * the constructor's presenter when feUserId equals feUserOri. cardPresenter is passed on only to
 * the child adapter. Apart from reading feUserId and feUserOri, this card leaves the package-level
 * selection state alone.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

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
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.CiL2
import org.jetbrains.anko.imageResource

class InventoryL2ItemView @JvmOverloads constructor(context: Context, val presenter: IInventoryCardPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Attaching to this FrameLayout on inflate is what lets bind find the card's views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.inventory_l2a_list_card, this, true)
    }

    /**
     * Unlike the top level, this card has no selection checkbox.
     */
    fun bind(model: CiL2, cardPresenter: IInventoryCardPresenter, isToggle: Boolean) {
        val ciName = findViewById<TextView>(R.id.ci_name)
        val ciSN = findViewById<TextView>(R.id.ci_sn)
        val ciCondition = findViewById<TextView>(R.id.ci_condition)
        val cardView = findViewById<CardView>(R.id.ci_card)
        val parentIndicatorL3 = findViewById<LinearLayout>(R.id.parent_indicator_l3)
        val childL3Layout = findViewById<LinearLayout>(R.id.child_L3_layout)

        //region set Text
        if (model.ciName == null)
            // A null name or serial shows the placeholder; an empty string is displayed as is.
            ciName.text = "N / A"
        else
            ciName.text = model.ciName
        if (model.ciSN == null)
            ciSN.text = "N / A"
        else
            ciSN.text = model.ciSN
        //endregion

        //region button detail
        if (feUserId == feUserOri) {
            cardView.setOnClickListener {
                presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId)
            }
        }
        //endregion

        //region arrow up down
        if (!model.nodeL3.isEmpty()) {
            // INVISIBLE keeps the arrow's space, so rows with and without children line up.
            findViewById<ImageView>(R.id.arrow_sign).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.arrow_sign).visibility = View.INVISIBLE
        }
        //endregion

        //region set Background Color
        if (model.ciCondition == "Good") {
            // Only Good, Faulty and OBF restyle the badge. Other values, null included, clear it.
            ciCondition.setBackgroundResource(R.drawable.rounded_green_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
        } else if (model.ciCondition == "Faulty") {
            ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
        } else if (model.ciCondition == "OBF") {
            ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
        } else {
            ciCondition.setBackgroundResource(0)
            ciCondition.text = ""
        }
        //endregion

        //region toggle
        parentIndicatorL3.setOnClickListener {
            // A tap shows the child list unless it is already visible, and hides it otherwise. The
            // arrow switches between the less and more icons to match.
            if (childL3Layout.visibility != View.VISIBLE) {
                childL3Layout.visibility = View.VISIBLE
                val arrowSign = findViewById<ImageView>(R.id.arrow_sign)
                arrowSign.imageResource = R.drawable.ic_expand_less
            } else {
                childL3Layout.visibility = View.GONE
                val arrowSign = findViewById<ImageView>(R.id.arrow_sign)
                arrowSign.imageResource = R.drawable.ic_expand_more
            }
        }
        //endregion

        Log.d("Level3", model.nodeL3.toString())

        val invL4Recyclerview = findViewById<RecyclerView>(R.id.inv_L4_listing)
        // Each bind builds a new adapter fed with a mutable list made from nodeL3, with multiple
        // choice enabled.
        val adapter = InventoryAdapterL3(context, cardPresenter)
        adapter.choiceMode = ChoiceMode.MULTIPLE
        adapter.items = model.nodeL3.toMutableList()
        adapter.notifyDataSetChanged()
        invL4Recyclerview.layoutManager = LinearLayoutManager(context)
        // Turning off nested scrolling lets the outer list do the scrolling while this inner list
        // shows all its rows.
        invL4Recyclerview.isNestedScrollingEnabled = false
        invL4Recyclerview.adapter = adapter
    }
}
