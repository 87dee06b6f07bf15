/*
 * Renders one level-one card of the unreturned inventory list from a Hierarchy node and feeds the
 * user's checkbox choices into a shared selection. The constructor inflates the card layout once,
 * and bind must then be called for each model. bind fills the name, serial, sales order and
 * condition badge and wires the click handlers. Card taps go to the presenter's clickOnInventory,
 * and the header toggles a nested list of nodeL2 children drawn by UnreturnedAdapterL2. Checkbox
 * taps add or remove an UnreturnSelect in itemselect, update organizationId, and then ask the card
 * presenter to enable or disable its button.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.mvp.Inventory.InventoryListing.CiConditionStatus
import com.zensavia.sds.mvp.Inventory.InventoryListing.itemSelected

class UnreturnedL1ItemView @JvmOverloads constructor(
        context: Context, val presenter: IUnreturnedCardPresenter, attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {
    init {
        // Full width and wrapped height are set here because the view is built in code, so no XML
        // supplies its layout params.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
        .WRAP_CONTENT)
        // Inflating with attachToRoot true makes this FrameLayout the card's parent, so the
        // findViewById calls in bind search the inflated views.
        LayoutInflater.from(context).inflate(R.layout.inventory_l2_list_card, this, true)

    }


    /**
     * Views are looked up and listeners replaced on every call, so rebinding a reused view
     * refreshes it fully, except the expanded state of childLayout, which bind never resets.
     */
    fun bind(model: Hierarchy, cardPresenter: IUnreturnedCardPresenter, isToggle: Boolean) {


        val ciNameTv = findViewById<TextView>(R.id.ci_name)
        val ciSN = findViewById<TextView>(R.id.ci_sn)
        val cardInventory = findViewById<CardView>(R.id.ci_card)
        val select_check = findViewById<CheckBox>(R.id.select_CB)
        val layout= findViewById<LinearLayout>(R.id.intransit_layout)
        //Layout Parent
        val parent = findViewById<LinearLayout>(R.id.parent_indicator_l2)
        val childLayout = findViewById<LinearLayout>(R.id.child_L2_layout)
        val soNo = findViewById<TextView>(R.id.so_no)
        val condition = findViewById<TextView>(R.id.ci_condition)


        if (model.ciName == null) {
            ciNameTv.text = "N / A"
        } else
            ciNameTv.text = model.ciName.toString()
        if (model.ciSN != null)
            ciSN.text = model.ciSN.toString()
        else
            ciSN.text = "N / A"

        cardInventory.setOnClickListener {
            // The model is read at tap time; orgId!! throws then if orgId is null, and a null ciSN
            // or ciStatus is sent as the string "null".
            presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId!!)
        }

        //Change Color Card
        when (model.ciCondition!!) {
            "Good" -> {
                // Faulty and OBF share the red background. Any other condition clears the badge's
                // background and text.
                condition.setBackgroundResource(R.drawable.rounded_green_rect)
                condition.text = CiConditionStatus.alias(context, model.ciCondition!!)
            }
            "Faulty" -> {
                condition.setBackgroundResource(R.drawable.rounded_red_rect)
                condition.text = CiConditionStatus.alias(context, model.ciCondition!!)
            }
            "OBF" -> {
                condition.setBackgroundResource(R.drawable.rounded_red_rect)
                condition.text = CiConditionStatus.alias(context, model.ciCondition!!)

            }
            else -> {
                // Resource 0 removes a badge background left over from an earlier bind of this
                // reused view.
                condition.setBackgroundResource(0)
                condition.text = ""
            }
        }

        // nodeL2!! throws on a null child list; INVISIBLE rather than GONE keeps the arrow's space
        // so cards without children stay aligned.
        if(!model.nodeL2!!.isEmpty()){
            findViewById<ImageView>(R.id.arrow_sign).visibility= View.VISIBLE;
        }else{
            findViewById<ImageView>(R.id.arrow_sign).visibility= View.INVISIBLE;
        }

        if (model.soNoStr.isNullOrEmpty()) {
            soNo.text = "N/A"
        } else {
            soNo.text = model.soNoStr
        }

        // isCheck is nullable, so comparing with true maps null to unchecked; restoring it from
        // the model keeps checks right when views are reused.
        select_check.isChecked = model.isCheck == true
        // The match ignores case, so "In Transit" or "TRANSIT" hides the checkbox and shows the
        // in-transit layout; ciStatus!! throws if the status is null.
        if(model.ciStatus!!.contains("transit",true))
        {
            select_check.visibility= View.GONE
            layout.visibility= View.VISIBLE
        }
        else
        {
            select_check.visibility= View.VISIBLE
            layout.visibility= View.GONE
        }

        parent.setOnClickListener {
            if (childLayout.visibility != View.VISIBLE) {
                childLayout.visibility = View.VISIBLE;
                val view1Arrow = findViewById<ImageView>(R.id.arrow_sign)
                view1Arrow.setImageResource(R.drawable.ic_expand_less);
            } else {
                childLayout.visibility = View.GONE;
                val view1Arrow = findViewById<ImageView>(R.id.arrow_sign)
                view1Arrow.setImageResource(R.drawable.ic_expand_more);
            }
        }
        // A CheckBox toggles itself before its click listener runs, so isChecked here is the new
        // state: false means the user just unchecked this card.
        select_check.setOnClickListener {

            if (!select_check.isChecked) {
                select_check.isChecked = false
                // A fresh UnreturnSelect is built from the model, so remove finds the stored entry
                // only if UnreturnSelect equality compares these fields; the !! on serial, name
                // and condition throw on nulls.
                ciSelected= UnreturnSelect()
                orgName = ""
                ciSelected.ciSn = model.ciSN!!
                ciSelected.ciName = model.ciName!!
                ciSelected.ciCondition = model.ciCondition!!
                ciSelected.ciStatus = model.ciStatus
                ciSelected.soNo = model.soNoStr
                itemselect.remove(ciSelected)
                // organizationId holds the last checked card's orgId until the list empties:
                // checking orgId 5 then 7 leaves 7, unchecking one keeps 7, and unchecking both
                // resets it to 0.
                if (itemselect.isEmpty()) organizationId = 0
                model.isCheck=false
            } else {
                select_check.isChecked = true
                ciSelected= UnreturnSelect()
                organizationId= model.orgId!!
                orgName = orgName
                ciSelected.ciSn = model.ciSN!!
                ciSelected.ciName = model.ciName!!
                ciSelected.ciCondition = model.ciCondition!!
                ciSelected.ciStatus = model.ciStatus
                ciSelected.soNo = model.soNoStr
                itemselect.add(ciSelected)
                model.isCheck=true
            }

            // The presenter's button stays enabled while at least one card is selected and is
            // disabled once none are.
            if (!itemselect.isEmpty()) {
                cardPresenter.buttonEnable()
            } else {
                cardPresenter.buttonDisable()
            }
            Log.d("itemselect hierarchy", "" + itemSelected)
        }

        val rvL3Listing = findViewById<RecyclerView>(R.id.inv_L3_listing)
        // A new multiple-choice adapter gets a copy of nodeL2 on every bind; the !! throws if
        // nodeL2 is null.
        val adapter1 = UnreturnedAdapterL2(this.context, cardPresenter)
        adapter1.choiceMode= ChoiceMode.MULTIPLE
        adapter1.setItems(model.nodeL2?.toMutableList()!!);
        adapter1.notifyDataSetChanged();
        rvL3Listing.layoutManager = LinearLayoutManager(this.context);
        // Nested scrolling is off so scroll gestures go to the outer list.
        rvL3Listing.isNestedScrollingEnabled = false
        rvL3Listing.adapter = adapter1;
    }



}
