/*
 * Row view for one past service order: it inflates a card layout into itself and, on bind, copies
 * the order's fields into the card's text views. A missing text field shows as "N/A", and the
 * resolve type is turned into a localized label before display.
 */
package com.zensavia.sds.mvp.pastSO

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.PastServiceOrderData
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.customFormat
import com.zensavia.sds.utils.format

class PastSOItemView @JvmOverloads constructor(
        context: Context,
        presenter: IPastServiceOrderPresenter,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Rows fill the list width and take their card's height, and the card is attached directly
     * under this FrameLayout.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.past_so_card, this, true)
    }

    /**
     * Looks up the text views on every call and sets every field in every branch, so a recycled
     * row keeps no text from an earlier item.
     */
    fun bind(model: PastServiceOrderData) {
        val soNoText : TextView = findViewById(R.id.sono_text)
        val resolutionTimeText : TextView = findViewById(R.id.resolution_time_text)
        val resolveTypeText : TextView = findViewById(R.id.resolve_type_text)
        val summaryText : TextView = findViewById(R.id.summary_text)
        val descriptionText : TextView = findViewById(R.id.description_text)
        val feNameText : TextView = findViewById(R.id.fe_name_text)
        val actionTakenText : TextView = findViewById(R.id.action_taken_text)
        val remarksText : TextView = findViewById(R.id.remarks_text)
        soNoText.text = model.soNo ?: "N/A"
        // A non-null time goes through customFormat and is then rendered with a day/month/year,
        // 24-hour pattern.
        resolutionTimeText.text = if (model.resolutionTime == null) "N/A" else model.resolutionTime?.customFormat()?.format("dd/MM/yyyy HH:mm:ss")
        // resolveType is compared with the string form of four States constants; for example, a
        // value equal to States.RESOLVE_BY_PHONE.toString() shows the resolve_by_phone_title2
        // string.
        if (model.resolveType == null) {
            resolveTypeText.text = "N/A"
        } else if (model.resolveType == States.RESOLVE_BY_PHONE.toString()) {
            resolveTypeText.text = context.getString(R.string.resolve_by_phone_title2)
        } else if (model.resolveType == States.RESOLVE_BY_REMOTE.toString()) {
            resolveTypeText.text = context.getString(R.string.resolve_by_remote_title2)
        } else if (model.resolveType == States.RESOLVE_WITHOUT_PARTS.toString()) {
            resolveTypeText.text = context.getString(R.string.resolve_without_parts2)
        } else if (model.resolveType == States.RESOLVE_WITH_PARTS.toString()) {
            resolveTypeText.text = context.getString(R.string.resolve_with_parts2)
        } else {
            // Any other non-null value is handed to States.alias, together with the context, to
            // get its label.
            resolveTypeText.text = States.alias(context, model.resolveType)
        }
        summaryText.text = model.summary ?: "N/A"
        descriptionText.text = model.description ?: "N/A"
        feNameText.text = model.feName ?: "N/A"
        actionTakenText.text = model.actionTaken ?: "N/A"
        remarksText.text = model.remarks ?: "N/A"
    }

}
