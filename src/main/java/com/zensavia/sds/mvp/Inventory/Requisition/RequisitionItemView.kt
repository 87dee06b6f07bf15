/*
 * Inflates one requisition sub-card and fills its five text fields from a RequisitionDataChild,
 * writing "N / A" wherever a field is null. It then tints the request-type label according to the
 * status text that label ended up showing.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.RequisitionDataChild

class RequisitionItemView @JvmOverloads constructor(
        context: Context,
        var presenter: IRequisitionPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The card stretches to the parent's width and wraps its height; inflating with attachToRoot
     * true makes the layout a child of this FrameLayout, so findViewById in bind can reach its
     * views.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.requisition_list_sub_card, this, true)
    }

    fun bind(model : RequisitionDataChild){
        val ciNamedTV : TextView     = findViewById(R.id.ci_name)
        val ciMdlTV : TextView       = findViewById(R.id.ci_model)
        val soNoTV : TextView        = findViewById(R.id.so_no_tv)
        val siteTV : TextView        = findViewById(R.id.site_tv)
        val reqTypeTV : TextView     = findViewById(R.id.req_type)


        model.ciName?.let {
            ciNamedTV.text = it
        } ?: kotlin.run {
            ciNamedTV.text = "N / A"
        }
        model.ciModel?.let {
            ciMdlTV.text = it
        } ?: kotlin.run {
            ciMdlTV.text = "N / A"
        }

        model.soNo?.let {
            soNoTV.text = it
        } ?: kotlin.run {
            soNoTV.text = "N / A"
        }

        model.siteName?.let {
            siteTV.text = it
        } ?: kotlin.run {
            siteTV.text = "N / A"
        }


        // The label shows the RequestStatus.alias result, so the colour check below tests this
        // displayed text rather than the raw reqType.
        model.reqType?.let {
            reqTypeTV.text = RequestStatus.alias(context, it)
        } ?: kotlin.run {
            reqTypeTV.text = "N / A"
        }

        when {
            // Branches are tried top to bottom with contains, so the first status string found in
            // the label wins; when none matches, as with "N / A", the background is left as it
            // was.
            reqTypeTV.text.contains(context.getString(R.string.request_pending)) -> reqTypeTV.setBackgroundResource(R.drawable.rounded_grey_rect)
            reqTypeTV.text.contains(context.getString(R.string.request_wip)) -> reqTypeTV.setBackgroundResource(R.drawable.rounded_orange_rect)
            reqTypeTV.text.contains(context.getString(R.string.request_dispatch)) -> reqTypeTV.setBackgroundResource(R.drawable.rounded_green_rect)
            reqTypeTV.text.contains(context.getString(R.string.request_reject)) -> reqTypeTV.setBackgroundResource(R.drawable.rounded_red_rect)

        }

    }
}
