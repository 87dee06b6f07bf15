/*
 * Renders one replaced part as a card that shows the old and new part's name, type and serial.
 * Each side collapses to a placeholder when its name or serial text is empty. The card inflates
 * its layout once at construction. bind then fills it from a ReplacedPart and may be called again,
 * so it sets every visibility it touches on each call. When the part has children, both sides
 * become expandable lists of those children, and tapping the first row on a side toggles that
 * side's list.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.entity.ReplacedPart

class ReplacedPartItemView constructor(context: Context, attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0) : FrameLayout(context, attrs,
                                                                                                     defStyleAttr) {
    /**
     * Width fills the parent and height wraps the card content; the layout is attached to this
     * view itself, so the ids looked up in bind resolve inside it.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.replaced_part_card, this, true)
    }

    fun bind(part: ReplacedPart) {
        val arrowSign = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)
        val arrowSign2 = findViewById<ImageView>(R.id.arrow_sign2)
        val assetChildView = findViewById<LinearLayout>(R.id.asset_child_view)
        val invChildView = findViewById<LinearLayout>(R.id.inv_child_view)
        val firstOldPart = findViewById<LinearLayout>(R.id.first_old_part)
        val firstNewPart = findViewById<LinearLayout>(R.id.first_new_part)

        Log.d("ghgh", part.toString())

        findViewById<TextView>(R.id.old_part_name_tv).text = part.oldPartName
        // The type prefers the product type's name and falls back to productName only when name is
        // null; the old and new sides both show this same product type.
        findViewById<TextView>(R.id.old_part_type_tv).text =
            if (part.partProductType?.name != null) part.partProductType?.name
            else part.partProductType?.productName
        findViewById<TextView>(R.id.old_part_serial_tv).text = part.oldPartSerial
        findViewById<TextView>(R.id.new_part_name_tv).text = part.newPartName
        findViewById<TextView>(R.id.new_part_type_tv).text =
            if (part.partProductType?.name != null) part.partProductType?.name
            else part.partProductType?.productName
        findViewById<TextView>(R.id.new_part_serial_tv).text = part.newPartSerial

        // A side counts as missing when either its name text or its serial text is empty, so a
        // part with a name but no serial still shows the placeholder.
        if (findViewById<TextView>(R.id.old_part_name_tv).text == "" || findViewById<TextView>(R.id.old_part_serial_tv).text == "") {
            findViewById<LinearLayout>(R.id.old_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_old_part_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.no_old_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.old_part_layout).visibility = View.VISIBLE
        }

        if (findViewById<TextView>(R.id.new_part_name_tv).text == "" || findViewById<TextView>(R.id.new_part_serial_tv).text == "") {
            findViewById<LinearLayout>(R.id.new_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_new_part_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.no_new_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.new_part_layout).visibility = View.VISIBLE
        }

        // Both arrows are hidden on every bind and shown again only in the child branch, so
        // rebinding a view for a part without children leaves no arrows behind.
        arrowSign.visibility = View.GONE
        arrowSign2.visibility = View.GONE


        if (part.child != null) {
            // Each tap flips the child panel between GONE and VISIBLE and swaps the arrow icon to
            // match; a panel in any other visibility state is left unchanged.
            firstOldPart.setOnClickListener {
                if (assetChildView.visibility == View.GONE) {
                    assetChildView.visibility = View.VISIBLE
                    arrowSign.setImageResource(R.drawable.ic_expand_less)
                } else if (assetChildView.visibility == View.VISIBLE) {
                    assetChildView.visibility = View.GONE
                    arrowSign.setImageResource(R.drawable.ic_expand_more)
                }
            }

            firstNewPart.setOnClickListener {
                if (invChildView.visibility == View.GONE) {
                    invChildView.visibility = View.VISIBLE
                    arrowSign2.setImageResource(R.drawable.ic_expand_less)
                } else if (invChildView.visibility == View.VISIBLE) {
                    invChildView.visibility = View.GONE
                    arrowSign2.setImageResource(R.drawable.ic_expand_more)
                }
            }

            arrowSign.visibility = View.VISIBLE
            arrowSign2.visibility = View.VISIBLE

            // Both child lists receive the same part.child entries, shown through different
            // adapters with multiple choice enabled; nested scrolling is turned off so the lists
            // do not scroll on their own inside the card.
            val recyclerOldChildView = findViewById<RecyclerView>(R.id.asset_child_list)
            val recyclerOldChildViewAdapter = AssetChildPartViewAdapter(context!!)
            recyclerOldChildViewAdapter.choiceMode = ChoiceMode.MULTIPLE
            recyclerOldChildViewAdapter.setItems(part.child?.toMutableList()!!)
            recyclerOldChildViewAdapter.notifyDataSetChanged()
            recyclerOldChildView.layoutManager = LinearLayoutManager(context)
            recyclerOldChildView.isNestedScrollingEnabled = false
            recyclerOldChildView.adapter = recyclerOldChildViewAdapter

            val recyclerNewChildView = findViewById<RecyclerView>(R.id.inv_child_list)
            val recyclerNewChildViewAdapter = InvChildPartViewAdapter(context!!)
            recyclerNewChildViewAdapter.choiceMode = ChoiceMode.MULTIPLE
            recyclerNewChildViewAdapter.setItems(part.child!!.toMutableList())
            recyclerNewChildViewAdapter.notifyDataSetChanged()
            recyclerNewChildView.layoutManager = LinearLayoutManager(context)
            recyclerNewChildView.isNestedScrollingEnabled = false
            recyclerNewChildView.adapter = recyclerNewChildViewAdapter
        } else {
            arrowSign.visibility = View.GONE
            arrowSign2.visibility = View.GONE

            assetChildView.visibility = View.GONE
            invChildView.visibility = View.GONE
        }
    }
}
