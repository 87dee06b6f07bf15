/*
 * Renders a single L4 inventory row inside an L3 card's child list. As in the L3 view, the
 * constructor inflates the layout into this frame and bind does all the filling. bind gives the
 * card a translucent colour and shows the name and serial, falling back to "N / A". It colours the
 * condition badge the same way as the L3 view and reports taps to the constructor's presenter.
 * Unlike the L3 card, it has no children and no expand toggle.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.zensavia.sds.R
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.CiL4
import com.zensavia.sds.mvp.Inventory.InventoryListing.CiConditionStatus

class UnreturnedL4ItemView @JvmOverloads constructor(
        context: Context,
        val presenter: IUnreturnedCardPresenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.inventory_l4_list_card, this, true)
    }

    fun bind(model: CiL4, cardPresenter: IUnreturnedCardPresenter) {
        val ciName = findViewById<TextView>(R.id.ci_name)
        val ciSn = findViewById<TextView>(R.id.ci_sn)
        val ciCondition = findViewById<TextView>(R.id.ci_condition)
        val ciCardView = findViewById<CardView>(R.id.ci_card)
        val arrowImg = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)

        // The colour is reapplied on every bind, so a reused row never keeps an earlier
        // background.
        ciCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent3))

        if(model.ciName != null) {
            ciName.text = model.ciName
        } else {
            ciName.text = "N / A"
        }

        if(model.ciSN != null) {
            ciSn.text = model.ciSN
        } else {
            ciSn.text = "N / A"
        }

        // Only the serial text reacts to taps, not the whole card. A null serial or status reaches
        // the presenter as the text "null".
        ciSn.setOnClickListener {
            presenter.clickOnInventory(model.ciSN.toString(), model.ciStatus.toString(), model.orgId)
        }

        // Only these three values restyle the badge. Any other value clears its background and
        // text.
        when(model.ciCondition) {
            "Faulty" -> {
                // The debug log tag is the matched condition value itself.
                Log.d("Faulty", "In")
                ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
                ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
            }
            "Good" -> {
                Log.d("Good","In")
                ciCondition.setBackgroundResource(R.drawable.rounded_green_rect)
                ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
            }
            "OBF" -> {
                Log.d("OBF","In")
                ciCondition.setBackgroundResource(R.drawable.rounded_red_rect)
                ciCondition.text = CiConditionStatus.alias(context, model.ciCondition)
            }
            else -> {
                ciCondition.setBackgroundResource(0)
                ciCondition.text = ""
            }
        }


    }
}
