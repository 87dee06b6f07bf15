/*
 * Header for replaced-part sections that chooses its title and actions from the section order.
 * Order 0 is a fixed heading with no actions. Any other order shows a numbered part title and a
 * delete action, plus an edit action unless the site's inventory subscription is set. Both actions
 * carry the bound ReplacedPart as their view tag and forward clicks to the listeners passed to
 * bind.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.SoSite

class ReplacedPartSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                      defStyleAttr: Int = 0) : FrameLayout(context,
                                                                                                           attrs,
                                                                                                           defStyleAttr) {
    init {
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.replaced_part_section, this, true)
    }

    fun bind(replacedPart: ReplacedPart, order: Int, sectionDeleteListener: View.OnClickListener?,sectionEditListener: View.OnClickListener?) {
        Log.w("order", "order is $order")
        if (order == 0) {
            findViewById<TextView>(R.id.section_tv).text = context.getString(R.string.replaced_parts)

            val deleteText = findViewById<TextView>(R.id.section_delete_tv)
            val editText = findViewById<TextView>(R.id.section_edit_tv)
            deleteText.visibility= View.GONE
            editText.visibility= View.GONE
        } else {
            val deleteText = findViewById<TextView>(R.id.section_delete_tv)
            val editText = findViewById<TextView>(R.id.section_edit_tv)
            deleteText.visibility = View.VISIBLE
            var site: SoSite? = so?.site

            // siteSub is true only when so and its site are both non-null and
            // inventorySubscription equals 1; in that case the edit action is hidden, otherwise it
            // is shown.
            var siteSub = if(so != null && site != null && site?.inventorySubscription == 1) {
                true
            }
            else {
                false
            }

            if(siteSub){
                editText.visibility = View.GONE
            }
            else{
                editText.visibility = View.VISIBLE
            }

            findViewById<TextView>(R.id.section_tv).text =  context.getString(R.string.part, order)

            // Tagging both actions with the part lets the caller's listener read which part was
            // tapped from the clicked view; a null listener makes the tap do nothing.
            deleteText.tag = replacedPart
            editText.tag = replacedPart
            deleteText.setOnClickListener{sectionDeleteListener?.onClick(it)}
            editText.setOnClickListener{sectionEditListener?.onClick(it)}
        }
    }

}
