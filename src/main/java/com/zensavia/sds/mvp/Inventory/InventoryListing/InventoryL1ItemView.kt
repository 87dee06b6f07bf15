/*
 * Fills a top-level inventory card from a Hierarchy record, covering name, serial, sales order
 * number, condition badge, an in-transit strip or a selection checkbox, and a nested list of
 * model.nodeL2 items drawn by InventoryAdapterL2. The card must be built first, because init
 * inflates the layout, and bind then looks up every view by id. Tapping the card goes to the
 * constructor's presenter, and only when feUserId equals feUserOri. Ticking the checkbox edits
 * package-level selection state (itemSelected, ciSelected, organizationId, orgName), then tells
 * cardPresenter to enable or disable its button.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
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
import com.zensavia.sds.entity.Hierarchy
import org.jetbrains.anko.imageResource

class InventoryL1ItemView @JvmOverloads constructor(context: Context, val presenter: IInventoryCardPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why the findViewById calls in bind can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.inventory_l2_list_card, this, true)
    }

    /**
     * Each value read with !! must be non-null or it throws. That means ciCondition, nodeL2 and
     * ciStatus during bind, and orgId, ciSN and ciName later inside the click handlers.
     */
    fun bind(model: Hierarchy, cardPresenter: IInventoryCardPresenter, isToggle: Boolean) {
        val ciNameText = findViewById<TextView>(R.id.ci_name)
        val ciSnText = findViewById<TextView>(R.id.ci_sn)
        val soNo = findViewById<TextView>(R.id.so_no)
        val ciCondition = findViewById<TextView>(R.id.ci_condition)
        val cardView = findViewById<CardView>(R.id.ci_card)
        val selectCb = findViewById<CheckBox>(R.id.select_CB)
        val intransitLayout = findViewById<LinearLayout>(R.id.intransit_layout)
        val parentIndicatorL2 = findViewById<LinearLayout>(R.id.parent_indicator_l2)
        val childL2Layout = findViewById<LinearLayout>(R.id.child_L2_layout)

        //region set Text
        if (model.ciName == null)
            // Only null gets the placeholder here; an empty name is shown as an empty string.
            ciNameText.text = "N / A"
        else
            ciNameText.text = model.ciName
        if (model.ciSN == null)
            ciSnText.text = "N / A"
        else
            ciSnText.text = model.ciSN
        //endregion

        //region set Background Color
        if (model.ciCondition!! == "Good") {
            // ciCondition must not be null here, or the !! throws. Only Good, Faulty and OBF
            // restyle the badge. Any other value clears its text and background.
            ciCondition.setBackgroundResource(R.drawable.rounded_green_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition!!)
        } else if (model.ciCondition!! == "Faulty") {
            ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition!!)
        } else if (model.ciCondition!! == "OBF") {
            ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition!!)
        } else {
            ciCondition.setBackgroundResource(0)
            ciCondition.text = ""
        }
        //endregion

        //region arrow up down
        if (!model.nodeL2!!.isEmpty()) {
            // INVISIBLE rather than GONE keeps the arrow's space, so cards without children stay
            // aligned with those that have them.
            findViewById<ImageView>(R.id.arrow_sign).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.arrow_sign).visibility = View.INVISIBLE
        }
        //endregion

        if (model.soNoStr == null || model.soNoStr!!.isEmpty()) {
            // Unlike name and serial, an empty order number also gets the placeholder, and this
            // one has no spaces.
            soNo.text = "N/A"
        } else {
            soNo.text = model.soNoStr
        }

        //region status in-transit
        if (model.ciStatus!!.contains("transit", true)) {
            selectCb.visibility = View.GONE
            intransitLayout.visibility = View.VISIBLE
        } else {
            selectCb.visibility = View.VISIBLE
            intransitLayout.visibility = View.GONE
        }
        //endregion

        //region button detail
        Log.d("feUU", "user $feUserId ori $feUserOri")
        // The checkbox and in-transit strip are always hidden when the ids differ, which overrides
        // the in-transit block above, and no card click listener is set.
        if (feUserId == feUserOri) {
            cardView.setOnClickListener {
                presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId!!)
            }
        } else {
            selectCb.visibility = View.GONE
            selectCb.isSelected = false
            intransitLayout.visibility = View.GONE
        }
        //endregion

        //region toggle
        parentIndicatorL2.setOnClickListener {
            // Whatever visibility the child layout starts with, the first tap shows it unless it
            // is already visible; the arrow icon follows the new state.
            if (childL2Layout.visibility != View.VISIBLE) {
                childL2Layout.visibility = View.VISIBLE
                val arrowSign = findViewById<ImageView>(R.id.arrow_sign)
                arrowSign.imageResource = R.drawable.ic_expand_less
            } else {
                childL2Layout.visibility = View.GONE
                val arrowSign = findViewById<ImageView>(R.id.arrow_sign)
                arrowSign.imageResource = R.drawable.ic_expand_more
            }
        }
        //endregion

        //region CheckedBox
        selectCb.setOnClickListener {
            // CheckBox flips isChecked before its click listener runs, so this branch handles an
            // item that was just unticked.
            if (!selectCb.isChecked) {
                selectCb.isChecked = false
                ciSelected = InventorySel()
                orgName = ""
                ciSelected.ciSn = model.ciSN!!
                ciSelected.ciName = model.ciName!!
                ciSelected.ciCondition = model.ciCondition!!
                ciSelected.ciStatus = model.ciStatus
                ciSelected.soNo = model.soNoStr
                // remove finds the entry by equals, using a newly built InventorySel with the same
                // fields as the one added on tick.
                itemSelected.remove(ciSelected)
                // organizationId goes back to 0 only once the last selected item is gone.
                if (itemSelected.isEmpty()) organizationId = 0
                model.isCheck = false
            } else {
                selectCb.isChecked = true
                ciSelected = InventorySel()
                // Each tick overwrites organizationId, so after ticks in org 5 then org 7 it holds
                // 7.
                organizationId=model.orgId!!
                orgName = orgName
                ciSelected.ciSn = model.ciSN!!
                ciSelected.ciName = model.ciName!!
                ciSelected.ciCondition = model.ciCondition!!
                ciSelected.ciStatus = model.ciStatus
                ciSelected.soNo = model.soNoStr
                itemSelected.add(ciSelected)
                model.isCheck = true
            }
            // itemSelected is shared across all cards, so the button stays enabled while any card
            // anywhere has a ticked item.
            if (!itemSelected.isEmpty()) {
                cardPresenter.buttonEnable()
            } else {
                cardPresenter.buttonDisable()
            }


            Log.d("itemselect hierarchy","" + itemSelected)
        }
        //endregion



        val invL3Recyclerview = findViewById<RecyclerView>(R.id.inv_L3_listing)
        // Each bind builds a fresh adapter that gets a mutable list made from nodeL2.
        val adapter = InventoryAdapterL2(context, cardPresenter)
        adapter.choiceMode = ChoiceMode.MULTIPLE
        adapter.items = model.nodeL2!!.toMutableList()
        adapter.notifyDataSetChanged()
        invL3Recyclerview.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off so the inner list scrolls with the outer one instead of on its
        // own.
        invL3Recyclerview.isNestedScrollingEnabled = false
        invL3Recyclerview.adapter = adapter
    }
}
