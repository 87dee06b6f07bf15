/*
 * Renders one level-two card of the unreturned inventory list from a CiL2 node. It has the same
 * name, serial, condition badge and expand/collapse behaviour as the level-one card, but no
 * selection checkbox. After the constructor inflates the layout, bind fills the texts and routes
 * card taps to the presenter's clickOnInventory. bind also builds an UnreturnedAdapterL3 over the
 * nodeL3 children for the nested list that the header toggles.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.util.AttributeSet
import android.util.Log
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
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.CiL2
import com.zensavia.sds.mvp.Inventory.InventoryListing.CiConditionStatus

/**
 * The presenter given at construction receives card taps, while the cardPresenter passed to bind
 * is handed on to the nested adapter.
 */
class UnreturnedL2ItemView @JvmOverloads constructor(context: Context, val presenter: IUnreturnedCardPresenter, attrs: AttributeSet? = null,
                                             defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    init{
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The l2a card layout is attached to this view, so the later lookups in bind search it.
        LayoutInflater.from(context).inflate(R.layout.inventory_l2a_list_card,this, true)
    }


    fun bind(model: CiL2, cardPresenter: IUnreturnedCardPresenter, isToggle:Boolean) {
        //Card Inventory
        val ciNameTv = findViewById<TextView>(R.id.ci_name)
        val ciSN = findViewById<TextView>(R.id.ci_sn)
        val cardInventory = findViewById<CardView>(R.id.ci_card)
        //Layout Parent
        val parent = findViewById<LinearLayout>(R.id.parent_indicator_l3)
        val childLayout = findViewById<LinearLayout>(R.id.child_L3_layout)
        val condition= findViewById<TextView>(R.id.ci_condition)

        val arrow=findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)


        if (model.ciName == null) {
            ciNameTv.text = "N / A"
        } else
            ciNameTv.text = model.ciName.toString()
        if (model.ciSN != null)
            ciSN.text = model.ciSN.toString()
        else
            ciSN.text = "N / A"


        cardInventory.setOnClickListener {
            // Serial and status are read at tap time, and a null one is sent as the string "null".
            presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId)
        }

        // nodeL3!! throws on a null list; an empty one leaves the arrow INVISIBLE, so it keeps its
        // space.
        if(model.nodeL3!!.isNotEmpty()){
            arrow.visibility= View.VISIBLE;
        }else{
            arrow.visibility= View.INVISIBLE;
        }

        // Conditions other than these three, null included, clear the badge.
        if (model.ciCondition == "Good") {
                        condition.setBackgroundResource(R.drawable.rounded_green_rect)
            // The equality test above is false for null, so the !! in these branches cannot throw.
            condition.text= CiConditionStatus.alias(context, model.ciCondition!!)
        }
        else if (model.ciCondition == "Faulty") {
            condition.setBackgroundResource(R.drawable.rounded_red_rect)
            condition.text= CiConditionStatus.alias(context, model.ciCondition!!)
        }
        else if (model.ciCondition =="OBF") {
            condition.setBackgroundResource(R.drawable.rounded_red_rect)
            condition.text= CiConditionStatus.alias(context, model.ciCondition!!)
        }
        else {
            // Resource 0 clears any background left from an earlier bind of a reused view.
            condition.setBackgroundResource(0)
            condition.text = ""
        }

        // Each header tap flips the child list between visible and gone with a matching arrow
        // icon; bind never resets this, so a reused view keeps its last state.
        parent.setOnClickListener{
            if (childLayout.visibility != View.VISIBLE) {
                childLayout.visibility= View.VISIBLE;
                val view1Arrow = findViewById<ImageView>(R.id.arrow_sign)
                view1Arrow.setImageResource(R.drawable.ic_expand_less);
            } else {
                childLayout.visibility = View.GONE;
                val view1Arrow = findViewById<ImageView>(R.id.arrow_sign)
                view1Arrow.setImageResource(R.drawable.ic_expand_more);
            }
        }

        // Logs the child list under the Level3 tag on every bind.
        Log.d("Level3",model.nodeL3.toString())


        val rvL4Listing = findViewById<RecyclerView>(R.id.inv_L4_listing)
        // A fresh multiple-choice adapter gets a copy of nodeL3 on each bind, so the nested list
        // mirrors the current model.
        val adapter = UnreturnedAdapterL3(this.context, cardPresenter)
        adapter.choiceMode=ChoiceMode.MULTIPLE
        adapter.setItems(model.nodeL3?.toMutableList()!!);
        adapter.notifyDataSetChanged();
        rvL4Listing.layoutManager = LinearLayoutManager(this.context);
        // Nested scrolling is off so scroll gestures reach the outer list.
        rvL4Listing.isNestedScrollingEnabled=false
        rvL4Listing.adapter = adapter;
    }
}
