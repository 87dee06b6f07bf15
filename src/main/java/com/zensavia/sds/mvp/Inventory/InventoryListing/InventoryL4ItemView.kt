/*
 * Inflates the card for one level-4 inventory item and fills it from a CiL4 model each time bind
 * is called. The card gets a fixed translucent background, and the name and serial fall back to "N
 * / A" when they are null. The condition label turns green for "Good" and red for "Faulty" or
 * "OBF". A tap that passes serial, status and org id to the constructor's presenter is wired only
 * when the file-level feUserId equals feUserOri.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.zensavia.sds.R
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.CiL4

class InventoryL4ItemView @JvmOverloads constructor(
        context: Context,
        val presenter: IInventoryCardPresenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //Init the view
    init {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why bind can find them with findViewById.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.inventory_l4_list_card, this, true)
    }

    //bind the view to model
    fun bind(model: CiL4,cardPresenter: IInventoryCardPresenter) {
        //search the view
        val ciName = findViewById<TextView>(R.id.ci_name)
        val ciSn = findViewById<TextView>(R.id.ci_sn)
        val ciCon = findViewById<TextView>(R.id.ci_condition)
        val ciCard = findViewById<CardView>(R.id.ci_card)
        val sign = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)

        ciCard.setCardBackgroundColor(ContextCompat.getColor(context,R.color.transparent3))
        //Assign CI name and SN to the view
        if (model.ciName != null)
            ciName.text = model.ciName
        else
            ciName.text = "N / A"

        if (model.ciSN != null)
            ciSn.text = model.ciSN
        else
            ciSn.text = "N / A"

        // When the ids differ, no listener is set here, so the card keeps whatever listener it
        // already had.
        if (feUserId == feUserOri) {
            //Assign onclick function
            ciCard.setOnClickListener {
                // A null serial or status reaches the presenter as the text "null", not the "N /
                // A" shown on screen.
                presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId)
            }
        }

        //Assign condition status
        when {
            // The matches are exact and case-sensitive, so "good" falls through to the else
            // branch.
            model.ciCondition == "Good" -> {
                Log.d("Good","In")
                ciCon.setBackgroundResource(R.drawable.rounded_green_rect)
                ciCon.text =CiConditionStatus.alias(context, model.ciCondition)
            }
            model.ciCondition == "Faulty" -> {
                Log.d("Faulty","In")
                ciCon.setBackgroundResource(R.drawable.rounded_red_rect)
                ciCon.text =CiConditionStatus.alias(context, model.ciCondition)
            }
            model.ciCondition == "OBF" -> {
                Log.d("OBF","In")
                ciCon.setBackgroundResource(R.drawable.rounded_red_rect)
                ciCon.text =CiConditionStatus.alias(context, model.ciCondition)
            }
            // Any other condition, null included, clears the label's text and background.
            else -> {
                ciCon.setBackgroundResource(0)
                ciCon.text = ""
            }
        }
    }
}
