/*
 * Row view that inflates the replacement-part layout into itself and shows an FeInventory's name,
 * serial number and condition with fixed English prefixes, colouring the condition by its value.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.FeInventory

/**
 * Row view that inflates its own layout; bind fills it from one FeInventory and can be called
 * again on the same instance.
 */
class ReplacementPartItemView @JvmOverloads constructor(context: Context, var presenter: IServiceOrderReplacePartsFormPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the inflated views become children of this frame and the
        // findViewById calls in bind can find them.
        LayoutInflater.from(context)
                .inflate(
                        R.layout.replace_form_select_replacement_part_cichange, this, true)
    }

    /**
     * The three views are found again on each bind, and each branch writes the text, so a reused
     * row gets fresh text in every field.
     */
    fun bind(model : FeInventory) {
        val ciNameTv = findViewById<View>(R.id.tv_animal_type) as TextView
        val ciSnTv = findViewById<View>(R.id.tv_animal_type2) as TextView
        val ciConditionTv = findViewById<View>(R.id.tv_animal_type3) as TextView

        // For example, a ci_name of Valve shows Name: Valve. The prefixes here are literal
        // strings, not resources.
        if (model.ci_name != null) {
            ciNameTv.text = "Name: "  + model.ci_name
        }
        else{
            ciNameTv.text = "N/A"
        }

        // This field tests for null first, the reverse of the other two, but both branches still
        // set the text.
        if (model.ci_sn  == null) {
            ciSnTv.text = "N/A"
        }
        else{
            Log.d("testo", "testing testing 1 " + model.ci_sn)
            ciSnTv.text = "Ci SN: "  + model.ci_sn

        }

        // A condition of Good reads Condition: Good in green, while Worn reads Condition: Worn in
        // dark gray.
        if (model.ci_condition  != null) {
            Log.d("testo2", "testing testing 1 " + model.ci_condition)
            ciConditionTv.text = "Condition: " + model.ci_condition

            // Only an exact, case-sensitive "Good" turns green; any other non-null condition is
            // dark gray.
            if(model.ci_condition  == "Good") {
                ciConditionTv.setTextColor(Color.GREEN)
            }
            else {
                ciConditionTv.setTextColor(Color.DKGRAY)
            }
        }
        else{
            // A null field shows plain "N/A" with no label prefix.
            ciConditionTv.text = "N/A"
        }
    }
}
