/*
 * Shows a dialog with month and year spinners, preselects the month and year strings it is given,
 * and on OK passes a text such as "March 2024" plus the numeric month and year to the caller's
 * handler. The spinner listeners write the picks into shared fields and the OK click reads them
 * back, so OK accepts only once both spinners are off their hint. onCreate sets the content view
 * first because both fill methods find their spinners in that layout.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.zensavia.sds.R

import fr.ganfra.materialspinner.MaterialSpinner

import java.text.SimpleDateFormat
import java.util.Calendar

import org.jetbrains.anko.alert

/**
 * A month name in the default locale and a year from 2015 to 2999 are preselected; any other
 * string leaves that spinner on its hint.
 */
class WorkingScheduleFilterByDateDialog(
    context: Context,
    var selectedDateMonthString: String,
    var selectedDateYearString: String,
    val handler: (date: String, selectedMonth: Int, selectedYear: Int) -> Unit
) : AlertDialog(context) {

    lateinit var selectDateSpinner : MaterialSpinner
    lateinit var recyclerView: RecyclerView

    lateinit var setOkBtn: Button
    lateinit var cancelBtn: Button
    /**
     * Text of the picked month and year, written by the spinner listeners and joined on OK.
     */
    var dateMonthTextString :String? = null
    var dateYearTextString :String? = null
    var monthStrings:MutableList<String> = mutableListOf()
    var yearStrings:MutableList<String> = mutableListOf()

    /**
     * Month from 1 to 12 and the year as a number, passed to the handler; null until a real item
     * is picked.
     */
    var selectedMonth: Int? = null
    var selectedYear:Int? = null
    var dateTextString :String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.working_schedule_date_selection_dialog)
        setOkBtn = findViewById(R.id.working_schedule_set_date_ok_btn)!!
        cancelBtn = findViewById(R.id.working_schedule_set_date_cancel_btn)!!

        cancelBtn.setOnClickListener { this.dismiss() }
        setOkBtn.setOnClickListener {
            // Position 0 is the spinner hint, so both a month and a year must be picked
            if (findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_month)!!.selectedItemPosition != 0
                && findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_year)!!.selectedItemPosition != 0) {
                // For example "March" and "2024" give "March 2024", and the handler gets 3 and
                // 2024.
                dateTextString = dateMonthTextString + " " +  dateYearTextString
                handler.invoke(dateTextString!!, selectedMonth!!, selectedYear!!)
                this.dismiss()
            } else {
                context.alert(context.getString(R.string.invalid_date), "") {
                    positiveButton(android.R.string.ok) { }
                }.show()
            }
        }
        showWorkingScheduleDateMonth()
        showWorkingScheduleDateYear()
    }


    fun showWorkingScheduleDateMonth() {
        val calendar = Calendar.getInstance()
        // MMMM gives the full month name in the default locale, so both the list and the
        // preselection follow the device language.
        val monthDate = SimpleDateFormat("MMMM")
        // Day 1, so that on the 29th to 31st a shorter month does not roll into the next.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        for( i in 0 until 12 ) {
            calendar.set(Calendar.MONTH, i)
            monthStrings.add(i, monthDate.format(calendar.time))
        }
        val adapterMon = ArrayAdapter(context, android.R.layout.simple_spinner_item, monthStrings)

        adapterMon.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_month)!!.adapter = adapterMon
        // The +1 skips the hint at position 0; a name not in the list gives indexOf -1, which
        // selects the hint.
        findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_month)!!.setSelection(monthStrings.indexOf(selectedDateMonthString)+1)

        findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_month)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // -1 is skipped as no real item, so position indexes monthStrings directly and
                // selectedMonth is 1-based: index 0, January, gives 1.
                if (position !=-1) {
                    Log.w("month", "m is " + monthStrings[position])
                    dateMonthTextString = monthStrings[position]
                    selectedMonth = position + 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun showWorkingScheduleDateYear(){
        val calendar = Calendar.getInstance()
        // Years run in ascending order from 2015 at i = 0 to 2999 at i = 984.
        for( i in 0 until 985 ) {
            calendar.set(Calendar.MONTH, i)
            yearStrings.add(i, (i+2015).toString())
        }

        val adapterMon = ArrayAdapter(context, android.R.layout.simple_spinner_item, yearStrings)
        adapterMon.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_year)!!.adapter = adapterMon
        // Same +1 offset past the hint as the month spinner: "2020" at index 5 selects position 6.
        findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_year)!!.setSelection(yearStrings.indexOf(selectedDateYearString)+1)

        findViewById<MaterialSpinner>(R.id.working_schedule_selection_spinner_year)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position !=-1) {
                    dateYearTextString = yearStrings[position]
                    // The list holds only digit strings, so toInt always parses.
                    selectedYear = yearStrings[position].toInt()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        /**
         * Builds and shows the dialog in one call; the spinner setup in onCreate runs as part of
         * showing, and the returned dialog lets the caller dismiss it later.
         */
        fun show(
            activity: Activity,
            selectedDateMonthString: String,
            selectedDateYearString: String,
            handler: (date: String, selectedMonth: Int, selectedYear: Int) -> Unit
        ): WorkingScheduleFilterByDateDialog {
            val dialog = WorkingScheduleFilterByDateDialog(activity, selectedDateMonthString, selectedDateYearString, handler)
            dialog.show()
            return dialog
        }
    }

}
