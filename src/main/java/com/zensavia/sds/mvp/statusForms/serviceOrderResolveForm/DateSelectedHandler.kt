/*
 * Handles a date picked for the resolve form by formatting it, showing it in the activity's date
 * field and saving it on serviceOrderForm.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import com.zensavia.sds.Application
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal  class DateSelectedHandler(private val activity: ServiceOrderResolveFormActivity): (Date) -> Unit{
    override fun invoke(selectedDate: Date) {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatter.timeZone = TimeZone.getTimeZone(
                Application.component?.repository()?.timezoneString)

        activity.dateInputEditText.setText(dateFormatter.format(selectedDate).toString())
        serviceOrderForm?.dateSet = activity.dateInputEditText.text.toString()
        // Runs after dateSet is stored, so the resolve-button check sees the new date.
        activity.updateResolveBtn()
    }

}
