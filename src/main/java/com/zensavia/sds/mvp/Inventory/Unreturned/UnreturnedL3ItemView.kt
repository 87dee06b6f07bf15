/*
 * Renders one collapsible inventory card for an L3 item, with its L4 children in a nested list.
 * The constructor inflates the card layout into this frame, then bind fills the name and serial,
 * colours the condition badge and sends card clicks to the presenter. It also lets the header show
 * or hide the child section and hands the model's nodeL4 entries to a fresh UnreturnedAdapterL4.
 * bind must run after construction, and each call replaces the listeners and the adapter set by
 * the previous call.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.util.AttributeSet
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
import com.zensavia.sds.entity.CiL3
import com.zensavia.sds.mvp.Inventory.InventoryListing.CiConditionStatus

class UnreturnedL3ItemView @JvmOverloads constructor(
        context: Context,
        val presenter: IUnreturnedCardPresenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr){
    /**
     * The card spans the parent's width and wraps its height. The layout is attached to this
     * frame, so the findViewById calls in bind resolve its children.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.inventory_l3_list_card, this, true)
    }

    /**
     * Views are looked up again on every call, and each listener is reassigned, so a reused view
     * only reacts for the model it was last bound to.
     */
    fun bind(model: CiL3, cardPresenter: IUnreturnedCardPresenter, isToggle: Boolean) {
        val ciName = findViewById<TextView>(R.id.ci_name)
        val ciSn = findViewById<TextView>(R.id.ci_sn)
        val ciCondition = findViewById<TextView>(R.id.ci_condition)
        val ciCardView = findViewById<CardView>(R.id.ci_card)
        val parentIndicator = findViewById<LinearLayout>(R.id.parent_indicator_l3)
        val contentLayout = findViewById<LinearLayout>(R.id.child_L3_layout)
        val arrowImg = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)

        if (model.ciName != null) {
            ciName.text = model.ciName
        } else {
            ciName.text = "N / A"
        }

        if (model.ciSN != null) {
            ciSn.text = model.ciSN
        } else {
            ciSn.text = "N / A"
        }

        ciCardView.setOnClickListener {
            // Kotlin's toString on a null serial or status yields the text "null", so the
            // presenter gets that, not the "N / A" shown on screen.
            presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId)
        }

        // INVISIBLE still takes up layout space, so the row keeps its width when the arrow is
        // hidden.
        if(model.nodeL4.isNotEmpty()) {
            arrowImg.visibility = View.VISIBLE
        } else {
            arrowImg.visibility = View.INVISIBLE
        }

        // Any other condition, null included, clears the badge's background and text.
        if (model.ciCondition == "Good") {
            ciCondition.setBackgroundResource(R.drawable.rounded_green_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
        } else if (model.ciCondition == "Faulty"){
            ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
        } else if (model.ciCondition == "OBF"){
            ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
            ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
        } else {
            ciCondition.setBackgroundResource(0)
            ciCondition.text = ""
        }

        // Any visibility other than VISIBLE, GONE or INVISIBLE, counts as collapsed, so the first
        // tap opens the section. The toggle runs even when nodeL4 is empty.
        parentIndicator.setOnClickListener {
            if (contentLayout.visibility != View.VISIBLE) {
                contentLayout.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.arrow_sign).setImageResource(R.drawable.ic_expand_less)
            } else {
                contentLayout.visibility = View.GONE
                findViewById<ImageView>(R.id.arrow_sign).setImageResource(R.drawable.ic_expand_more)
            }
        }

        val l4RecyclerView = findViewById<RecyclerView>(R.id.inv_L4_listing)
        // Child rows get cardPresenter, while the card's own click uses the constructor's
        // presenter. A new adapter is built on each bind.
        val adapter = UnreturnedAdapterL4(context, cardPresenter)
        adapter.choiceMode = ChoiceMode.MULTIPLE
        adapter.run {
            // toMutableList makes a new list, so changes the adapter makes to items do not touch
            // model.nodeL4.
            items = model.nodeL4.toMutableList()
            notifyDataSetChanged()
        }

        l4RecyclerView.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the inner list does not take part in the outer container's
        // scroll handling.
        l4RecyclerView.isNestedScrollingEnabled = false
        l4RecyclerView.adapter = adapter
    }
}
