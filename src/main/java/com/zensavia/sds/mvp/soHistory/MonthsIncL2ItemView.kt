/*
 * A month row: the constructor inflates the card layout, and bind() writes the formatted month
 * text and forwards taps to the presenter.
 */
package com.zensavia.sds.mvp.soHistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.base.IYear2CardPresenter
import com.zensavia.sds.entity.MonthString

class MonthsIncL2ItemView @JvmOverloads constructor(context: Context,val presenter: IYear2CardPresenter, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init{
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.sohistory_child_list_card, this, true)
    }

    /**
     * Each bind replaces the click listener, so a recycled row reports its newest model; the tap
     * goes to the presenter given at construction.
     */
    fun bind(model: MonthString,cardPresenter: IYear2CardPresenter, isToggle: Boolean){
        val monthYear = findViewById<TextView>(R.id.month_year)
        monthYear.text = model.format2()
        setOnClickListener { presenter.clickOnYear2(model) }
    }
}
