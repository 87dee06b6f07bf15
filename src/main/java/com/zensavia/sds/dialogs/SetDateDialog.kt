/*
 * Shows a date picker in a custom layout, starting at the given day, month and year, and passes
 * the picked date to handler only when OK is pressed. The picker's change listener keeps the three
 * dialog fields current, so OK sends the latest picked values, while Cancel just closes the
 * dialog.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatDialog
import com.zensavia.sds.R
import timber.log.Timber

class SetDateDialog(context: Context, val dayInput: Int, val monthInput: Int, val yearInput: Int, val handler: (day: Int, month: Int, year: Int)->Unit) : AppCompatDialog(context) {
    var dayDialog: Int = 0
    var monthDialog: Int = 0
    var yearDialog: Int = 0
    lateinit var date: SDate
    lateinit var OkBtn: android.widget.Button
    lateinit var CancelBtn: android.widget.Button
    lateinit var dialogDatePicker: DatePicker
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_date_dialog)
        OkBtn = findViewById<android.widget.Button>(R.id.alert_dialog_date_picker_ok)!!
        CancelBtn = findViewById<android.widget.Button>(R.id.alert_dialog_date_picker_cancel)!!
        dialogDatePicker = findViewById<DatePicker>(R.id.alert_dialog_date_picker)!!
        // Copying the inputs first means pressing OK without touching the picker returns the
        // starting date unchanged.
        dayDialog = dayInput
        monthDialog = monthInput
        yearDialog = yearInput
        // DatePicker months are zero-based, so monthInput and the month given to handler run from
        // 0 to 11; for example, March arrives as 2.
        dialogDatePicker.init(yearInput, monthInput, dayInput, DatePicker.OnDateChangedListener { view, year, monthOfYear, dayOfMonth ->
            dayDialog = dayOfMonth
            monthDialog = monthOfYear
            yearDialog = year
        })
        OkBtn.setOnClickListener { v ->
            handler(dayDialog, monthDialog, yearDialog)
            dismiss()
        }
        CancelBtn.setOnClickListener { v ->
            dismiss()
        }
    }

    companion object {
        /**
         * If show throws, the exception is logged rather than rethrown, and the dialog is returned
         * either way.
         */
        fun show(context: Context, dayInput: Int, monthInput: Int, yearInput: Int, handler:(day: Int, month: Int, year: Int)->Unit): SetDateDialog {
            val dialog = SetDateDialog(context, dayInput, monthInput, yearInput, handler)
            try {
                dialog.show()
            } catch (e: Exception) {
                Timber.w(e)
            }
            return dialog
        }
    }
}
