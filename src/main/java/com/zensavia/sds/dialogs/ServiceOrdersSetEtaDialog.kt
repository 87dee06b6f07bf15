/*
 * Shows a dialog where the user enters hour, minute, day, month and year for an ETA or, when
 * isReminder is true, a reminder, and passes the chosen Date to handler. onCreate fills the five
 * fields from the current time and then attaches this dialog as their TextWatcher, so every later
 * edit runs afterTextChanged. afterTextChanged validates all fields into date, rebuilds rDate in
 * the repository's timezone and enables or disables the set button. The set button's click checks
 * rDate against the current time and, on the ETA path, against slaDate before calling handler.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.utils.customNoButton
import com.zensavia.sds.utils.customYesButton
import com.zensavia.sds.utils.format
import org.jetbrains.anko.alert
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * isReminder has three states here: true relabels the dialog in onCreate, null (the default of
 * show) selects the ETA messages and the SLA confirmation, and false (the constructor default)
 * takes neither of those branches.
 */
class ServiceOrdersSetEtaDialog(context: Context, val serviceOrder: ServiceOrderDetailData, val handler: (date: Date) -> Unit, val slaDate: Date?, val isReminder: Boolean? = false) : AppCompatDialog(context),
    TextWatcher {

    companion object {
        /**
         * Builds and shows the dialog in one step; an exception from show() is only logged and the
         * dialog is still returned, so callers get an instance whether or not it appeared.
         */
        fun show(context: Context,
                 serviceOrder: ServiceOrderDetailData,
                 slaDate: Date?,
                 handler: (date: Date) -> Unit,
                 isReminder: Boolean? = null) : ServiceOrdersSetEtaDialog {

            return ServiceOrdersSetEtaDialog(context, serviceOrder, handler, slaDate, isReminder).apply {
                try {
                    show()
                }
                catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
    }

    lateinit var slaTv: TextView

    lateinit var setEtaBtn: Button
    lateinit var cancelBtn: Button

    /**
     * Holds the last parsed parts; afterTextChanged sets each to null when its field is blank or
     * out of range, and month here is 1-based, unlike Calendar.
     */
    lateinit var date: SDate

    lateinit var hourTil: TextInputLayout
    lateinit var minuteTil: TextInputLayout
    lateinit var dayTil: TextInputLayout
    lateinit var monthTil: TextInputLayout
    lateinit var yearTil: TextInputLayout

    /**
     * Candidate result handed to handler. It starts as the prefilled time and is replaced only
     * when all fields validate, so after an invalid edit it keeps the last good value while the
     * set button is disabled.
     */
    var rDate: Date? = null

    /**
     * Hour offset for the prefilled time: 0 for reminders, 1 otherwise.
     */
    var i : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.service_orders_set_eta_dialog)

        if (isReminder == true) {
            findViewById<Button>(R.id.set_eta_btn)!!.text = context.getString(R.string.set_remind)
            findViewById<TextView>(R.id.title_input_datetime_tv)!!.text = context.getString(R.string.reminder)
        }
        else {
            i = 1
        }
        setEtaBtn = findViewById<Button>(R.id.set_eta_btn)!!
        cancelBtn = findViewById<Button>(R.id.set_cancel)!!

        hourTil = findViewById(R.id.input_layout_hour)!!
        minuteTil = findViewById(R.id.input_layout_minutes)!!
        dayTil = findViewById(R.id.input_layout_day)!!
        monthTil = findViewById(R.id.input_layout_month)!!
        yearTil = findViewById(R.id.input_layout_year)!!

        slaTv = findViewById(R.id.sla_tv)!!

        var c = Calendar.getInstance()


        // Example: opened at 14:20 for an ETA, i is 1 and the fields show 15:20; a reminder shows
        // 14:20.
        c.add(Calendar.HOUR, i)

        rDate = c.time


        if (slaDate != null) {
            slaTv.text = slaDate.format()
        }
        else {
            slaTv.visibility = View.GONE
        }

        // Calendar.MONTH is zero-based, so 1 is added to show March as 3; afterTextChanged
        // subtracts it again when rebuilding the calendar.
        date = SDate(c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR))

        // Text is set before the listeners are attached below, so prefilling does not run
        // afterTextChanged and rDate keeps the value computed above.
        hourTil.editText?.setText(date.hour.toString())
        minuteTil.editText?.setText(date.minute.toString())
        dayTil.editText?.setText(date.day.toString())
        monthTil.editText?.setText(date.month.toString())
        yearTil.editText?.setText(date.year.toString())

        // All five fields share one watcher, so any edit revalidates the whole form.
        hourTil.editText?.addTextChangedListener(this)
        minuteTil.editText?.addTextChangedListener(this)
        dayTil.editText?.addTextChangedListener(this)
        monthTil.editText?.addTextChangedListener(this)
        yearTil.editText?.addTextChangedListener(this)

        cancelBtn.setOnClickListener {
            dismiss()
        }

        setEtaBtn.setOnClickListener {

            if (rDate == null) {

                Toast.makeText(context, context.getString(R.string.invalid_date), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            else {


                var c = Calendar.getInstance()

                // The timezone changes only how calendar fields are read, not the epoch millis
                // compared below, so this check is against the current instant.
                c.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

                // A past date dismisses the dialog with an error alert and never calls handler.
                if (rDate!!.time < c.time.time) {

                    // null marks the ETA path; true and false both get the reminder wording.
                    if (isReminder == null) {
                        context.alert(context.getString(R.string.invalid_date_in_past), context.getString(R.string.title_eta_error)) {
                            positiveButton(android.R.string.ok) {

                            }
                        }.show()
                        dismiss()
                    }
                    else {
                        context.alert(context.getString(R.string.invalid_date_in_past_reminder), context.getString(R.string.title_eta_error)) {
                            positiveButton(android.R.string.ok) {

                            }
                        }.show()
                        dismiss()
                    }

                    return@setOnClickListener

                }

                Log.w("rdate", "rdate is")
                Log.w("rdate", "rdate is ${rDate?.time}")
                Log.w("rdate", "slaDate is ${slaDate?.time}")

                if (slaDate != null && rDate != null) {
                    // Only on the ETA path: a date after the SLA closes this dialog and asks for
                    // confirmation, calling handler only if the user agrees; choosing no drops the
                    // date.
                    if (rDate!!.time > slaDate.time && isReminder == null) {


                        // This branch only logs; the outer condition already guarantees the first
                        // case.
                        if (rDate!!.time > slaDate.time) {
                            Log.w("rDate", "true, rdate is bigger")
                        }
                        else {
                            Log.w("rDate", "not true rdate is smaller")
                        }


                        dismiss()
                        context.alert(context.getString(R.string.invalid_date_after_sla), context.getString(R.string.reminder)) {
                            customYesButton {
                                handler(rDate!!)
                            }
                            customNoButton {

                            }
                        }.show()

                        return@setOnClickListener

                    }
                }

            }

            // Reached when the date is not in the past and either no SLA applies, the SLA is not
            // exceeded, or the dialog is not on the ETA path.
            handler(rDate!!)
            dismiss()

        }
    }

    /**
     * Errors are cleared first so that a field corrected by this edit loses its stale message.
     */
    override fun afterTextChanged(s: Editable?) {

        hourTil.error = null
        minuteTil.error = null
        dayTil.error = null
        monthTil.error = null
        yearTil.error = null

        var hour = if (hourTil.editText?.text.isNullOrBlank()) {
            hourTil.error = context.getString(R.string.required)
            null
        } else {
            var hourValue = hourTil.editText?.text.toString().toInt()
            // Blank input is caught above; the range check accepts 0 to 23.
            if (hourValue <= 23 && hourValue >= 0) {
                hourValue
            } else {
                hourTil.error = context.getString(R.string.invalid_val)
                null
            }
        }

        date.hour = hour

        var month = if (monthTil.editText?.text.isNullOrBlank()) {
            monthTil.error = context.getString(R.string.required)
            null
        } else {
            var monthValue = monthTil.editText?.text.toString().toInt()
            if (monthValue <= 12 && monthValue >= 1) {
                monthValue
            } else {
                monthTil.error = context.getString(R.string.invalid_val)
                null
            }
        }

        date.month = month

        var minute = if (minuteTil.editText?.text.isNullOrBlank()) {
            minuteTil.error = context.getString(R.string.required)
            null
        } else {
            var minuteValue = minuteTil.editText?.text.toString().toInt()
            if (minuteValue <= 59 && minuteValue >= 0) {
                minuteValue
            } else {
                minuteTil.error = context.getString(R.string.invalid_val)
                null
            }
        }

        date.minute = minute

        var year = if (yearTil.editText?.text.isNullOrBlank()) {
            yearTil.error = context.getString(R.string.required)
            null
        } else {

            var yearValue = yearTil.editText?.text.toString().toInt()
            var c = Calendar.getInstance()
            c.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
            // The year must lie between the current year, read in the repository timezone, and two
            // years after it; in year Y, Y+3 is flagged.
            if (yearValue <= c.get(Calendar.YEAR) + 2 && yearValue >= c.get(Calendar.YEAR)) {
                yearValue
            } else {
                yearTil.error = context.getString(R.string.invalid_val)
                null
            }
        }

        date.year = year

        var day = if (dayTil.editText?.text.isNullOrBlank()) {
            dayTil.error = context.getString(R.string.required)
            null
        } else {

            var dayValue = dayTil.editText?.text.toString().toInt()
            // Only the generic 1 to 31 range is checked here; month-specific limits follow in
            // jumpDate.
            if (dayValue <= 31 && dayValue >= 1) {
                dayValue
            } else {

                dayTil.error = context.getString(R.string.invalid_val)
                null
            }


        }



        date.day = day

        // Flag days that don't exist in the chosen month
        run jumpDate@ {
            // Month-length checks need year, month and day, so any missing one skips them; that
            // field already shows its own error.
            if (date.year == null) {
                return@jumpDate
            }
            else if (date.month == null) {
                return@jumpDate
            }
            else if (date.day == null) {
                return@jumpDate
            }


            // April, June, September and November have 30 days, so day 31 is flagged for them.
            if (listOf(4, 6, 9, 11).contains(date.month!!)) {
                if (date.day!! > 30) {

                    dayTil.error = context.getString(R.string.invalid_val)
                    return@jumpDate
                }
            }

            // February allows 29 days only when the year is divisible by 4: day 29 in a year with
            // remainder 1 is flagged here, and day 30 is always flagged by one of the two checks.
            if (date.month!! == 2) {
                if (date.day!! > 28 && date.year!! % 4 != 0) {

                    dayTil.error = context.getString(R.string.invalid_val)
                    return@jumpDate
                }
            }

            if (date.month!! == 2) {
                if (date.day!! > 29 && date.year!! % 4 == 0) {

                    dayTil.error = context.getString(R.string.invalid_val)
                    return@jumpDate
                }
            }
        }


        // Only dayTil.error is checked because the other fields' errors already leave their values
        // null; a day error from jumpDate is the one case where all five values are set but the
        // date is still rejected.
        if (date.year != null && date.month != null && date.day != null && date.minute != null && date.hour != null && dayTil.error == null) {


            try {
                // Month is converted back to Calendar's zero-based form.
                val c = GregorianCalendar(date.year!!, date.month!! - 1, date.day!!, date.hour!!, date.minute!!)
                c.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
                rDate = Date(c.time.time)
                setEtaBtn.isEnabled = true
            }
            catch (e: Exception) {
                // A failure while building the date disables the button and shows a toast instead
                // of propagating.
                setEtaBtn.isEnabled = false
                Toast.makeText(context, context.getString(R.string.invalid_date), Toast.LENGTH_LONG).show()
            }
        }
        else {
            setEtaBtn.isEnabled = false
        }

    }

    /**
     * Both callbacks are required by TextWatcher; all work happens in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
