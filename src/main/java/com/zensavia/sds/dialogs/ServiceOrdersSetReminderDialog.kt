/*
 * Dialog that lets the user pick a reminder time for a service order and passes it to the caller
 * as a Date. Three preset buttons add a fixed offset to the current instant, hand the result to
 * the handler and close. The fourth button opens the ETA dialog with the same handler, so a custom
 * time reaches the same callback, and then closes this one.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatDialog

import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.entity.ServiceOrderDetailData

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import timber.log.Timber

class ServiceOrdersSetReminderDialog(
    context: Context,
    val serviceOrder: ServiceOrderDetailData,
    val handler: (Date) -> Unit
) : AppCompatDialog(context) {
    lateinit var mins30Btn: Button
    lateinit var hour1Btn: Button
    lateinit var hour2Btn: Button
    lateinit var customTimeBtn: Button
    lateinit var date: SDate
    var rDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_orders_set_reminder_dialog)
        mins30Btn = findViewById(R.id.mins_30_btn)!!
        hour1Btn = findViewById(R.id.hour_1_btn)!!
        hour2Btn = findViewById(R.id.hour_2_btn)!!
        customTimeBtn = findViewById(R.id.other_btn)!!

        // Preset reminders: now plus 30 minutes, 1 hour or 2 hours
        mins30Btn.setOnClickListener {
            // The calendar starts at the current moment and takes its time zone from the
            // repository's timezoneString; an ID that TimeZone does not recognise yields GMT.
            val calendar = Calendar.getInstance().apply {
                val timezone = Application.component?.repository()?.timezoneString
                timeZone = TimeZone.getTimeZone(timezone)
            }
            calendar.let {
                // 1800000 ms is 30 × 60 × 1000, so a tap at 10:00:00 yields a Date for 10:30:00,
                // which the handler gets before the dialog is dismissed.
                it.time.time + 1800000L
            }.let {
                Date(it)
            }.also{
                handler.invoke(it)
            }.also {
                dismiss()
            }
        }

        hour1Btn.setOnClickListener {
            val calendar = Calendar.getInstance().apply {
                val timezone = Application.component?.repository()?.timezoneString
                timeZone = TimeZone.getTimeZone(timezone)
            }
            calendar.let {
                // 3600000 ms is 60 × 60 × 1000, one hour ahead, so 10:00 becomes 11:00.
                it.time.time + 3600000L
            }.let {
                Date(it)
            }.also{
                handler.invoke(it)
            }.also {
                dismiss()
            }
        }

        hour2Btn.setOnClickListener {
            val calendar = Calendar.getInstance().apply {
                val timezone = Application.component?.repository()?.timezoneString
                timeZone = TimeZone.getTimeZone(timezone)
            }
            calendar.let {
                // 7200000 ms is two hours, so 10:00 becomes 12:00.
                it.time.time + 7200000L
            }.let {
                Date(it)
            }.also{
                handler.invoke(it)
            }.also {
                dismiss()
            }
        }

        // Custom time is picked with the ETA dialog in reminder mode
        customTimeBtn.setOnClickListener {
            // This dialog is dismissed right after the ETA dialog is shown, leaving only the ETA
            // dialog open.
            ServiceOrdersSetEtaDialog.show(context, serviceOrder, null, handler, true)
            dismiss()
        }
    }

    companion object {
        fun show(
            context: Context,
            serviceOrder: ServiceOrderDetailData,
            handler: (Date) -> Unit
        ): ServiceOrdersSetReminderDialog {
            return ServiceOrdersSetReminderDialog(context, serviceOrder, handler)
                .also {
                    // A failure in show() is logged as a warning and swallowed, so the caller
                    // still receives the dialog even if it never appeared.
                    try {
                        it.show()
                    } catch (ex: Exception) {
                        Timber.w(ex)
                    }
                }
        }
    }

}
