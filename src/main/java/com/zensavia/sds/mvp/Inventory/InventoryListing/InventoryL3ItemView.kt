package com.zensavia.sds.mvp.Inventory.InventoryListing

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.CiL3

/**
 * Card for one L3 item. The constructor presenter handles taps on this card, while the presenter
 * given to bind is passed on to the L4 rows.
 */
class InventoryL3ItemView @JvmOverloads constructor(
        context: Context,
        val presenter: IInventoryCardPresenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //init things
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout is attached to this FrameLayout, so the findViewById calls in bind search
        // that layout.
        LayoutInflater.from(context).inflate(R.layout.inventory_l3_list_card, this, true)
    }

    //bind view with model
    fun bind(model: CiL3, cardPresenter: IInventoryCardPresenter, isToggle: Boolean) {
        val ciName = findViewById<TextView>(R.id.ci_name)
        val ciSn = findViewById<TextView>(R.id.ci_sn)
        val ciCon = findViewById<TextView>(R.id.ci_condition)
        val ciCard = findViewById<CardView>(R.id.ci_card)
        val parent = findViewById<LinearLayout>(R.id.parent_indicator_l3)
        val child = findViewById<LinearLayout>(R.id.child_L3_layout)
        val sign = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)

        //Assign CI item name and SN to the view
        if (model.ciName != null)
            ciName.text = model.ciName
        else
            ciName.text = "N / A"

        if (model.ciSN != null)
            ciSn.text = model.ciSN
        else
            ciSn.text = "N / A"

        // Taps are wired only when feUserId equals the logged-in profile's id held in feUserOri.
        if (feUserId == feUserOri) {
            //Assign onclick function to View model
            ciCard.setOnClickListener {
                // A null SN or status reaches the presenter as the text "null", not "N / A".
                presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId)
            }
        }

        //Hide arrow if no L4 item

        if (model.nodeL4.isNotEmpty())
            // INVISIBLE still takes up layout space, so rows line up whether or not they have L4
            // items.
            sign.visibility = View.VISIBLE
        else
            sign.visibility = View.INVISIBLE

        //Assign condition status
        if (model.ciCondition == "Good") {
            //Insert conditioin status here
            ciCon.setBackgroundResource(R.drawable.rounded_green_rect)
            // A condition other than these three, including null, clears the label's text and
            // background.
            ciCon.text =CiConditionStatus.alias(context, model.ciCondition)
        } else if (model.ciCondition == "Faulty") {
            //Insert conditioin status here
            ciCon.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCon.text =CiConditionStatus.alias(context, model.ciCondition)
        } else if (model.ciCondition == "OBF") {
            //Insert conditioin status here
            ciCon.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCon.text =CiConditionStatus.alias(context, model.ciCondition)
        } else {
            ciCon.setBackgroundResource(0)
            ciCon.text = ""
        }

        /**
         * This function make sure the parent can be click to toggle the child view
         * And set the arrow sign
         */
        parent.setOnClickListener {
            //If child is Gone make it expand, change arrow sign
            if (child.visibility != View.VISIBLE) {
                // The arrow shows ic_expand_less while the L4 list is open and ic_expand_more
                // while it is closed.
                child.visibility = View.VISIBLE
                val arrowIv = findViewById<ImageView>(R.id.arrow_sign)
                arrowIv.setImageResource(R.drawable.ic_expand_less)
            }
            //If child is Expanded make it Gone, change arrow sign
            else {
                child.visibility = View.GONE
                val arrowIv = findViewById<ImageView>(R.id.arrow_sign)
                arrowIv.setImageResource(R.drawable.ic_expand_more)
            }
        }

        val l4Listing = findViewById<RecyclerView>(R.id.inv_L4_listing)
        // A new adapter is made on every bind. It is given a mutable copy of nodeL4, and several
        // L4 rows may be selected at once.
        var l4Adapter = InventoryAdapterL4(context, cardPresenter)
        l4Adapter.setChoiceMode(ChoiceMode.MULTIPLE)
        l4Adapter.setItems(model.nodeL4.toMutableList())
        l4Adapter.notifyDataSetChanged()
        //Assign the adapter and recyclerview
        l4Listing.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the L4 list moves with the outer list instead of scrolling by
        // itself.
        l4Listing.isNestedScrollingEnabled = false
        l4Listing.adapter = l4Adapter

    }
}
