/*
 * Row view that inflates the faulty-part layout into itself and fills three text views from a
 * SiteAsset, prefixing the name, serial number and label with their title string resources.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zensavia.sds.R
import com.zensavia.sds.entity.SiteAsset

import kotlin.jvm.JvmOverloads

/**
 * Row view for one SiteAsset. JvmOverloads lets it be created from only a context and the
 * presenter.
 */
class FaultyPartItemView @JvmOverloads constructor(context: Context, presenter: IServiceOrderReplacePartsFormPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
{
    var presenter = presenter

    init
    {
        // Set here because the view is built in code: full width, with height following its
        // content.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.replace_form_select_faulty_part_cichange, this, true)
    }

    /**
     * Finds the three views on every call and writes all three, so a recycled row keeps no text
     * from an earlier asset. Title and value are joined directly: a ci_name of Pump shows the
     * ci_name_title string followed at once by Pump, so any separator must be part of the
     * resource.
     */
    fun bind(model: SiteAsset)
    {

        // Each field shows its title string plus the value, or "N/A" when the value is null. An
        // empty value still gets the title.
        model.ci_name?.let { findViewById<TextView>(R.id.tv_animal_type).text = context.getString(R.string.ci_name_title)+ model.ci_name } ?: let {
            findViewById<TextView>(R.id.tv_animal_type).text ="N/A"
        }

        // The serial line follows the same rule on ci_sn and writes to tv_animal_type2.
        model.ci_sn?.let { Log.d("testo","testing testing 1 "+model.ci_idn)
            findViewById<TextView>(R.id.tv_animal_type2).text = context.getString(R.string.ci_sn_title)+model.ci_sn } ?: let {
            findViewById<TextView>(R.id.tv_animal_type2).text ="N/A"
        }
        // The label line does the same on label and writes to tv_animal_type3.
        model.label?.let { findViewById<TextView>(R.id.tv_animal_type3).text = context.getString(R.string.label_title)+model.label } ?: let {
            findViewById<TextView>(R.id.tv_animal_type3).text ="N/A"
        }

    }
}
