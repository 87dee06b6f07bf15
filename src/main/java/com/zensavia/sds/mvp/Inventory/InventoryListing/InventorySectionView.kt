/*
 * Card view for one organization's inventory. It inflates inventory_list_card into itself, fills
 * in the organization name and level count, and toggles a collapsible child area when the card is
 * tapped. bind also builds a nested RecyclerView of the model's ciL1 items with an
 * InventoryAdapterL1 in multiple-choice mode, and passes the card presenter down to it.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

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
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.BriefInventory

class InventorySectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){


    init {
        // Matches the parent's width and wraps its height, so each card spans the list row.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the card layout goes directly inside this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.inventory_list_card, this, true)
    }

    /**
     * Runs on every bind: views are looked up again, and a new click listener and a new adapter
     * replace the previous ones each time.
     */
    fun bind(model: BriefInventory, cardPresenter: IInventoryCardPresenter)  {

        var parentCard = this.findViewById(R.id.parent_list) as CardView
        var mLayout = this.findViewById(R.id.child_layout) as LinearLayout
        var orgTv = this.findViewById(R.id.org_tv) as TextView
        var totalCount = this.findViewById(R.id.total_ci) as TextView
        var arrowSign = this.findViewById(com.zensavia.ssd.fe.china1.R.id.arrow_sign) as ImageView

        Log.d("orgg",organizationId.toString())
        orgName = model.orgName.toString()
        totalCount.text = model.levelCount.toString()

        // A null orgName shows N / A; any other value is shown as is.
        if (model.orgName == null) {
            orgTv.text = "N / A"
        } else {
            orgTv.text = "${model.orgName}"
        }



        // Toggles the child list and swaps the arrow icon.
        parentCard.setOnClickListener {
            // Any state other than VISIBLE, INVISIBLE included, counts as collapsed, so a tap
            // expands it.
            if (mLayout.visibility != View.VISIBLE) {
                mLayout.visibility = View.VISIBLE
                arrowSign.setImageResource(R.drawable.ic_expand_less)
            } else {
                mLayout.visibility = View.GONE
                arrowSign.setImageResource(R.drawable.ic_expand_more)
            }
        }
        var mainListing=this.findViewById(R.id.inv_L2_listing) as RecyclerView
        val l2InvLevel = InventoryAdapterL1(context!!,cardPresenter)
        l2InvLevel.choiceMode = ChoiceMode.MULTIPLE
        // ciL1 must be non-null or this throws; the adapter gets a mutable copy of it.
        l2InvLevel.setItems(model.ciL1!!.toMutableList())
        l2InvLevel.notifyDataSetChanged()
        mainListing.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so the inner list does not scroll on its own inside the outer
        // list.
        mainListing.isNestedScrollingEnabled = false
        mainListing.adapter = l2InvLevel


    }



}
