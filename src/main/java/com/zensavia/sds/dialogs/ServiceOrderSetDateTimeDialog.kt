/*
 * Shows a modal dialog where the user types hour, minute, day, month and year into five fields,
 * then passes the chosen moment to a caller's handler. The companion's show() stores the optional
 * starting string in a shared static field before showing the dialog, so onCreate can prefill the
 * fields from it or from the current time. Every edit reruns afterTextChanged, which validates all
 * five fields, writes them into the mutable SDate and rebuilds rDate, enabling the confirm button
 * only when all parts are present. Confirming hands rDate to the handler only when it is not
 * earlier than the order's creation time; otherwise an alert appears.
 */
package com.zensavia.sds.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.utils.customFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import org.jetbrains.anko.alert
import timber.log.Timber

/**
 * Built through the companion's show(), which sets the shared starting string first; here
 * isReminder defaults to false, while show() defaults it to null.
 */
class ServiceOrderSetDateTimeDialog @SuppressLint("SimpleDateFormat") constructor(context: Context,
                                                                                  val serviceOrder: ServiceOrderDetailData,
                                                                                  val handler: (date: Date) -> Unit,
                                                                                  val isReminder: Boolean? = false)  : AppCompatDialog(context), TextWatcher {

    lateinit var setDateAndTimeBtn: Button
    lateinit var cancelBtn: Button
    lateinit var hourTil: TextInputLayout
    lateinit var minuteTil: TextInputLayout
    lateinit var dayTil: TextInputLayout
    lateinit var monthTil: TextInputLayout
    lateinit var yearTil: TextInputLayout
    /**
     * Holds the field values as parsed; month is 1-based and a null part marks a field that failed
     * validation.
     */
    lateinit var date: SDate
    /**
     * The moment the confirm button hands over; set in onCreate and rebuilt on each valid edit.
     */
    private var rDate: Date? = null
    /**
     * Hours added to the current time when no starting string is given: 0 in reminder mode, 1
     * otherwise.
     */
    var i = 0

    /**
     * Pattern the starting string must match, such as hours, minutes and seconds after the date;
     * its time zone is set just before parsing.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.service_orders_set_datetime_dialog)
        // Only an explicit true counts as reminder mode, so both false and null fall to the else
        // branch.
        if (isReminder == true) {
            findViewById<Button>(R.id.set_date_and_time_btn)!!.text = context.getString(R.string.set_remind)
            findViewById<TextView>(R.id.title_input_datetime_tv)!!.text = context.getString(R.string.reminder)
        }
        else {
            // Outside reminder mode the default time is one hour ahead
            i = 1
        }

        setDateAndTimeBtn = findViewById<Button>(R.id.set_date_and_time_btn)!!
        cancelBtn = findViewById<Button>(R.id.set_cancel)!!

        hourTil = findViewById<TextInputLayout>(R.id.input_layout_hour)!!
        minuteTil = findViewById<TextInputLayout>(R.id.input_layout_minutes)!!
        dayTil = findViewById<TextInputLayout>(R.id.input_layout_day)!!
        monthTil = findViewById<TextInputLayout>(R.id.input_layout_month)!!
        yearTil = findViewById<TextInputLayout>(R.id.input_layout_year)!!

        // Current time in the repository's time zone, shifted by i hours; used only when no
        // starting string is given.
        val c = Calendar.getInstance()
        c.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        c.add(Calendar.HOUR, i)

        // "null" is the sentinel show() stores when the caller passed no string.
        if (dateFromActivity != null && dateFromActivity != "" && dateFromActivity != "null") {
            dateFormat.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
            val dt = dateFormat.parse(dateFromActivity)
            val c2 = Calendar.getInstance()
            c2.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
            c2.time = dt
            // Calendar months are 0-based, so add 1 to display them as 1 to 12.
            date = SDate(
                minute = c2[Calendar.MINUTE],
                hour = c2[Calendar.HOUR_OF_DAY],
                day = c2[Calendar.DAY_OF_MONTH],
                month = c2[Calendar.MONTH] + 1,
                year = c2[Calendar.YEAR]
            )
            // Rebuilding from the fields drops the seconds, so 14:30:45 becomes 14:30:00, matching
            // what the user can edit.
            val cal = GregorianCalendar(date.year!!, date.month!! - 1, date.day!!,
                date.hour!!, date.minute!!)
            cal.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
            rDate = cal.time
        } else {
            date = SDate(
                minute = c[Calendar.MINUTE],
                hour = c[Calendar.HOUR_OF_DAY],
                day = c[Calendar.DAY_OF_MONTH],
                month = c[Calendar.MONTH] + 1,
                year = c[Calendar.YEAR]
            )
            rDate = c.time
        }

        // The text is filled before the listeners are attached below, so prefilling does not run
        // afterTextChanged; rDate from above stays in effect until the first edit.
        hourTil.editText?.setText(date.hour.toString())
        minuteTil.editText?.setText(date.minute.toString())
        dayTil.editText?.setText(date.day.toString())
        monthTil.editText?.setText(date.month.toString())
        yearTil.editText?.setText(date.year.toString())

        // One watcher serves all five fields, so any change revalidates every field together.
        hourTil.editText?.addTextChangedListener(this)
        minuteTil.editText?.addTextChangedListener(this)
        dayTil.editText?.addTextChangedListener(this)
        monthTil.editText?.addTextChangedListener(this)
        yearTil.editText?.addTextChangedListener(this)

        cancelBtn.setOnClickListener {
            dismiss()
        }

        // The dates are compared in milliseconds, so a moment equal to the creation time is
        // accepted.
        setDateAndTimeBtn.setOnClickListener {
            if (rDate != null && (rDate!!.time >= serviceOrder.createdAt!!.customFormat()?.time!!)) {
                handler(rDate!!)
                dismiss()
            } else if (isReminder == null) {
                context.alert(context.getString(R.string.invalid_date_time_set),
                    context.getString(R.string.title_date_time_error)) {
                    positiveButton(android.R.string.ok) {

                    }
                }.show()
            } else {
                context.alert(context.getString(R.string.invalid_date_time_set),
                    context.getString(R.string.title_date_time_error)) {
                    positiveButton(android.R.string.ok) {

                    }
                }.show()
            }
        }
    }

    /**
     * Starts by clearing every error, then rebuilds each part of date in turn, and at the end
     * decides whether the button is enabled.
     */
    override fun afterTextChanged(s: Editable?) {
        hourTil.error = null
        minuteTil.error = null
        dayTil.error = null
        monthTil.error = null
        yearTil.error = null

        val hours = hourTil.editText?.text?.toString()?.let {
            if (it.isNotBlank()) {
                val hourValue = it.toInt()
                if (hourValue in 0..23) {
                    hourValue
                }
                else {
                    hourTil.error = context.getString(R.string.invalid_val)
                    null
                }
            }
            else {
                hourTil.error = context.getString(R.string.required)
                null
            }
        }
        // A null result also ends here, so an out-of-range value shows the required message in
        // place of invalid_val.
        if (hours == null)
            hourTil.error = context.getString(R.string.required)

        // Stored even when null, which keeps the final check from building a date.
        date.hour = hours

        val month = monthTil.editText?.text?.toString()?.let {
            if (it.isNotBlank()) {
                val it = it.toInt()
                if (it in 1..12)
                    it
                else {
                    monthTil.error = context.getString(R.string.invalid_val)
                    null
                }
            }
            else {
                monthTil.error = context.getString(R.string.required)
                null
            }
        }
        if (month == null)
            monthTil.error = context.getString(R.string.required)

        date.month = month

        val minute = minuteTil.editText?.text?.toString()?.let {
            if (it.isNotBlank()) {
                val minuteValue = it.toInt()
                if (minuteValue in 0..59)
                    minuteValue
                else {
                    minuteTil.error = context.getString(R.string.invalid_val)
                    null
                }
            }
            else {
                minuteTil.error = context.getString(R.string.required)
                null
            }
        }
        if (minute == null)
            minuteTil.error = context.getString(R.string.required)

        date.minute = minute

        // The year has no range check; any integer that parses is kept.
        val year = yearTil.editText?.text?.toString()?.let {
            if (it.isNotBlank())
                it.toInt()
            else {
                yearTil.error = context.getString(R.string.required)
                null
            }
        }
        if (year == null)
            yearTil.error = context.getString(R.string.required)

        date.year = year

        val day = dayTil.editText?.text?.toString()?.let {
            if (it.isNotBlank()) {
                val dayValue = it.toInt()
                if (dayValue in 1..31)
                    dayValue
                else {
                    dayTil.error = context.getString(R.string.invalid_val)
                    null
                }
            }
            else {
                dayTil.error = context.getString(R.string.required)
                null
            }
        }
        if (day == null)
            dayTil.error = context.getString(R.string.required)

        date.day = day

        // These checks set an error and clear the day, which disables the button. Any year divisible by 4
        // allows day 29 in month 2.
        if (date.year != null && date.month != null && date.day != null) {
            // These months have 30 days, so day 31 with month 6 sets the error.
            if (listOf(4, 6, 9, 11).contains(date.month!!) && date.day!! > 30) {
                dayTil.error = context.getString(R.string.invalid_val)
            }

            // Day 29 in month 2 fails when the year is not divisible by 4, such as year 3, since 3
            // % 4 = 3.
            if (date.month!! == 2 && date.day!! > 28) {
                if (date.year!! % 4 != 0)
                    dayTil.error = context.getString(R.string.invalid_val)
            }

            // With this and the check above, days 30 and 31 in month 2 fail for every year.
            if (date.month!! == 2 && date.day!! > 29) {
                if (date.year!! % 4 == 0)
                    dayTil.error = context.getString(R.string.invalid_val)
            }

            // Only the three checks above can set the day error here, since an earlier day error
            // leaves date.day null and skips this block.
            if (dayTil.error != null)
                date.day = null
        }

        // All five parts must be present; any missing part leaves rDate unchanged but disables the
        // button, so the stale value cannot be confirmed.
        if (date.year != null && date.month != null && date.day != null &&
            date.minute != null && date.hour != null) {
            try {
                val cal = GregorianCalendar(date.year!!, date.month!! - 1, date.day!!, date.hour!!, date.minute!!)
                cal.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
                // Stores the epoch milliseconds of the rebuilt moment as a new Date.
                rDate = Date(cal.time.time)
                Log.w("rdate", "" + rDate!!.time)
                setDateAndTimeBtn.isEnabled = true
            } catch (e: Exception) {
                // On failure the button stays disabled and the user sees a toast.
                setDateAndTimeBtn.isEnabled = false
                Toast.makeText(context, context.getString(R.string.invalid_date), Toast.LENGTH_LONG).show()
            }
        } else {
            setDateAndTimeBtn.isEnabled = false
        }

    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Required by TextWatcher; left empty for the same reason.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    data class SDate(
        var minute: Int? = null,
        var hour: Int? = null,
        var day: Int? = null,
        var month: Int? = null,
        var year: Int? = null
    )

    companion object {
        /**
         * Static and shared by every instance; the value from the latest show() call is what the
         * next onCreate reads.
         */
        private var dateFromActivity: String? = null
        fun show(context: Context, serviceOrder: ServiceOrderDetailData,
                 handler: (date: Date) -> Unit, isReminder: Boolean? = null, dateInputString: String?): ServiceOrderSetDateTimeDialog {
            val dialog = ServiceOrderSetDateTimeDialog(context, serviceOrder, handler, isReminder)
            // A null input becomes the "null" sentinel that onCreate skips.
            if (dateInputString == null) {
                dateFromActivity = "null"
            } else {
                dateFromActivity = dateInputString
            }
            // Exceptions from showing are logged and swallowed, and the dialog is still returned
            // to the caller.
            try {
                dialog.show()
            } catch (e: Exception) {
                Timber.w(e)
            }
            return dialog
        }
    }
}
