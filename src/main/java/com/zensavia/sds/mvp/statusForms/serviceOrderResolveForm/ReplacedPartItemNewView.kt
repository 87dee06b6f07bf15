/*
 * Fills a card for one PartReplaced entry with the old and new part's name, product type and
 * serial, and shows each side's details only when both its name and serial are non-empty. When the
 * entry has a child list, tapping the old-part or new-part header expands or collapses a nested
 * list. The old-part list shows each child's old name and serial through
 * AssetChildPartViewAdapter, and the new-part list shows their new ones through
 * InvChildPartViewAdapter. Without a child list, both arrows and both nested lists are hidden.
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
import com.zensavia.sds.entity.PartReplaced

import org.jetbrains.anko.imageResource

class ReplacedPartItemNewView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.replaced_part_card, this, true)
    }

    fun bind(part: PartReplaced, itemViewToggled: Boolean) {

        val arrow_sign = findViewById<ImageView>(com.zensavia.ssd.fe.china1.R.id.arrow_sign)
        val arrow_sign2 = findViewById<ImageView>(R.id.arrow_sign2)
        val asset_child_view = findViewById<LinearLayout>(R.id.asset_child_view)
        val inv_child_view = findViewById<LinearLayout>(R.id.inv_child_view)
        val first_old_part = findViewById<LinearLayout>(R.id.first_old_part)
        val first_new_part = findViewById<LinearLayout>(R.id.first_new_part)

        // Every field is read through safe calls, so a null itemList or a null field sets null,
        // which TextView shows as empty text and which the checks below treat like an empty
        // string.
        findViewById<TextView>(R.id.old_part_name_tv).text = part.itemList?.oldPartName
        // Uses the product type's name, or its productName when name is null. Both sides read the
        // same partProductType, so the old and new type fields always show the same text.
        findViewById<TextView>(R.id.old_part_type_tv).text = if (part.itemList?.partProductType?.name != null) part.itemList?.partProductType?.name else part.itemList?.partProductType?.productName
        findViewById<TextView>(R.id.old_part_serial_tv).text = part.itemList?.oldPartSerial
        findViewById<TextView>(R.id.new_part_name_tv).text = part.itemList?.newPartName
        findViewById<TextView>(R.id.new_part_type_tv).text = if (part.itemList?.partProductType?.name != null) part.itemList?.partProductType?.name else part.itemList?.partProductType?.productName
        findViewById<TextView>(R.id.new_part_serial_tv).text = part.itemList?.newPartSerial

        // Both name and serial must be non-empty. For example, a name with an empty serial shows
        // the no-old-part layout.
        if (findViewById<TextView>(R.id.old_part_name_tv).text != "" && findViewById<TextView>(R.id.old_part_serial_tv).text != "") {
            findViewById<LinearLayout>(R.id.no_old_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.old_part_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.old_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_old_part_layout).visibility = View.VISIBLE
        }

        if (findViewById<TextView>(R.id.new_part_name_tv).text != "" && findViewById<TextView>(R.id.new_part_serial_tv).text != "") {
            findViewById<LinearLayout>(R.id.no_new_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.new_part_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.new_part_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.no_new_part_layout).visibility = View.VISIBLE
        }

        // Both arrows start hidden and are shown again only in the child-list branch.
        arrow_sign.visibility = View.GONE
        arrow_sign2.visibility = View.GONE

        Log.d("pchild", part.itemList?.child.toString() + " & " + part.itemList?.child?.size)

        // A non-null but empty child list also takes this branch, showing both arrows and two
        // empty nested lists.
        if (part.itemList?.child != null) {

            // A click on GONE expands and switches the icon to expand-less, and a click on VISIBLE
            // collapses and switches it to expand-more. An INVISIBLE view matches neither case, so
            // the click changes nothing.
            first_old_part.setOnClickListener {
                if (asset_child_view.visibility == View.GONE) {
                    asset_child_view.visibility = View.VISIBLE
                    arrow_sign.imageResource = R.drawable.ic_expand_less
                } else if (asset_child_view.visibility == View.VISIBLE){
                    asset_child_view.visibility = View.GONE
                    arrow_sign.imageResource = R.drawable.ic_expand_more
                }
            }

            first_new_part.setOnClickListener {
                if (inv_child_view.visibility == View.GONE) {
                    inv_child_view.visibility = View.VISIBLE
                    arrow_sign2.imageResource = R.drawable.ic_expand_less
                } else if (inv_child_view.visibility == View.VISIBLE) {
                    inv_child_view.visibility = View.GONE
                    arrow_sign2.imageResource = R.drawable.ic_expand_more
                }
            }

            arrow_sign.visibility = View.VISIBLE
            arrow_sign2.visibility = View.VISIBLE

            val assetChildList = findViewById<RecyclerView>(R.id.asset_child_list)
            val assetAdapter = AssetChildPartViewAdapter(context!!).apply {
                choiceMode = ChoiceMode.MULTIPLE
            }
            // The !! are covered by the null check above. toMutableList copies the children, so
            // the adapter does not hold part's own list.
            assetAdapter.items = part.itemList!!.child!!.toMutableList()
            assetAdapter.notifyDataSetChanged()
            assetChildList.layoutManager = LinearLayoutManager(context)
            assetChildList.isNestedScrollingEnabled = false
            assetChildList.adapter = assetAdapter

            val invChildList = findViewById<RecyclerView>(R.id.inv_child_list)
            val invAdapter = InvChildPartViewAdapter(context!!).apply {
                choiceMode = ChoiceMode.MULTIPLE
            }
            // The new-part list gets the same children as the old-part list; only the item view
            // decides which side's name and serial appear.
            invAdapter.items = part.itemList!!.child!!.toMutableList()
            invAdapter.notifyDataSetChanged()
            invChildList.layoutManager = LinearLayoutManager(context)
            invChildList.isNestedScrollingEnabled = false
            invChildList.adapter = invAdapter

        } else {

            arrow_sign.visibility = View.GONE
            arrow_sign2.visibility = View.GONE

            // These containers are reset here because the child branch never changes their
            // visibility, so a reused card would otherwise keep showing lists from its earlier
            // entry.
            asset_child_view.visibility = View.GONE
            inv_child_view.visibility = View.GONE

        }

    }
}
