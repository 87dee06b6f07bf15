/*
 * Builds and shows an alert dialog where the user switches between a date picker and a time picker
 * and then confirms. Two text labels act as tabs: tapping one colours it with the primary colour,
 * greys the other and shows only its matching picker. The confirm button reads both pickers,
 * combines them into calendar milliseconds and closes the dialog.
 */
package com.zensavia.sds.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.zensavia.sds.R
import java.util.GregorianCalendar

class CustomDateTimePickerDialog {
    /**
     * Each call inflates a fresh view and builds a new dialog, so no picker state carries over
     * between calls.
     */
    fun showDialog(context: Context) {
        val view: View = View.inflate(context, R.layout.custom_date_time_picker_dialog, null)

        val alertDialog: AlertDialog = AlertDialog.Builder(context)
            .setTitle("Please select the date and time")
            .create()

        val datePicker = view.findViewById<DatePicker>(R.id.alert_dialog_date_picker)
        val timePicker = view.findViewById<TimePicker>(R.id.alert_dialog_time_picker)

        val dateOptionTextView = view.findViewById<TextView>(R.id.alert_dialog_date_option_tv)
        val timeOptionTextView = view.findViewById<TextView>(R.id.alert_dialog_time_option_tv)

        dateOptionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        dateOptionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        // Shows the date picker and hides the time picker with GONE, so only one picker takes up
        // space at a time.
        dateOptionTextView.setOnClickListener {
            dateOptionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            timeOptionTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.tab_indicator_text
                )
            )
            datePicker.visibility = View.VISIBLE
            timePicker.visibility = View.GONE
        }

        timeOptionTextView.setOnClickListener {
            timeOptionTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            dateOptionTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.tab_indicator_text
                )
            )
            timePicker.visibility = View.VISIBLE
            datePicker.visibility = View.GONE
        }

        val buttonSetDateTime = view.findViewById<Button>(R.id.alert_dialog_date_time_set)
        buttonSetDateTime.setOnClickListener {
            // DatePicker months are zero-based, as GregorianCalendar expects. A pick of 5 March
            // gives month 2 and builds a 5 March calendar.
            var year = datePicker.year
            var month = datePicker.month
            var day = datePicker.dayOfMonth

            // The hour is read in 24-hour form from 0 to 23, so 3 PM arrives as 15 whatever the
            // picker's display mode.
            var hour = timePicker.currentHour
            var minute = timePicker.currentMinute

            var gregorianCalendar =
                GregorianCalendar(year, month, day, hour, minute)

            var setTime = gregorianCalendar.timeInMillis

            alertDialog.dismiss()
        }
        // The inflated view is attached just before show, after all listeners are wired.
        alertDialog.setView(view)
        alertDialog.show()
    }


}
