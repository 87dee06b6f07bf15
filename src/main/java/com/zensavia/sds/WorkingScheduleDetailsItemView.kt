/*
 * Inflates the card details item layout into itself and fills in the description, time text and
 * rounded background for one day event. bind has two branches, chosen by whether the title equals
 * the localized no-assignment string. That case uses dark gray text on a white card with a white
 * border. Other events use their legend colour for both fill and border. In both branches, all-day
 * events show the full-day label, and timed events show an HH:mm start-end range.
 */
package com.zensavia.sds

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensavia.sds.entity.WorkingScheduleDayEvent
import com.zensavia.sds.mvp.workingSchedule.IWorkingScheduleDetailsCardPresenter
import org.jetbrains.anko.textColor

class WorkingScheduleDetailsItemView @JvmOverloads constructor(
        context: Context,
        var presenter: IWorkingScheduleDetailsCardPresenter? = null,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The row takes the parent's full width and wraps its height.
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.working_schedule_card_details_item, this, true)
    }

    fun bind(model: WorkingScheduleDayEvent) = with(model) {
        val descriptionTv = findViewById<TextView>(R.id.working_schedule_details_description_text_tv)
        val dateTimeTv = findViewById<TextView>(R.id.working_schedule_details_date_time_text_tv)
        val linearLayout = findViewById<LinearLayout>(R.id.working_schedule_details_item_layout)
        // The title is matched against the resource text for the current locale, so the exact text
        // decides which branch runs.
        if (workingScheduleDayEventTitle == context.getString(R.string.ws_no_assignment)) {
            descriptionTv.text = workingScheduleDayEventTitle
            descriptionTv.textColor = ContextCompat.getColor(context, R.color.dark_gray)
            if (workingScheduleDayEventIsAllDay) {
                if (workingScheduleDayEventStartDate.equals(""))
                    // An all-day no-assignment event with an empty start date shows blank text,
                    // while the other branch shows "N / A".
                    dateTimeTv.text = ""
                else {
                    dateTimeTv.text = resources.getString(R.string.full_day)
                }
            } else {
                // keep the time part after the space, cut to HH:mm
                val startDate = workingScheduleDayEventStartDate.substring(workingScheduleDayEventStartDate.indexOf(' ') + 1)
                val endDate = workingScheduleDayEventEndDate.substring(workingScheduleDayEventEndDate.indexOf(' ') + 1)

                val dosPontosStart = startDate.indexOf(':')
                val dosPontosEnd = endDate.indexOf(':')

                // For "day 08:30:00", the text after the space is "08:30:00", the colon is at
                // index 2, and substring(0, 5) gives "08:30". Without a space the whole string is
                // kept, because indexOf returns -1 and adding 1 gives 0.
                val timeStart = startDate.substring(0, dosPontosStart + 3)
                val timeEnd = endDate.substring(0, dosPontosEnd + 3)

                dateTimeTv.text = "$timeStart - $timeEnd"
            }

            // The fill and stroke are both white, so the border does not show against the card.
            val colorChosen = Color.parseColor("#ffffff")

            val shape = GradientDrawable()
            shape.setColor(colorChosen)

            // The corner radius and stroke width are in pixels.
            shape.cornerRadius = 16f
            shape.setStroke(4, Color.parseColor("#ffffff"))

            linearLayout.background=shape;

        } else {
            descriptionTv.text = workingScheduleDayEventTitle

            if (workingScheduleDayEventIsAllDay) {
                if (workingScheduleDayEventStartDate.equals(""))
                    // An all-day event with no start date gets a placeholder instead of the
                    // full-day label.
                    dateTimeTv.text = "N / A"
                else {
                    dateTimeTv.text = resources.getString(R.string.full_day)
                }
            }
            else {
                // keep the time part after the space, cut to HH:mm
                val startDate = workingScheduleDayEventStartDate.substring(workingScheduleDayEventStartDate.indexOf(' ') + 1)
                val endDate = workingScheduleDayEventEndDate.substring(workingScheduleDayEventEndDate.indexOf(' ') + 1)

                val dosPontosStart = startDate.indexOf(':')
                val dosPontosEnd = endDate.indexOf(':')

                val timeStart = startDate.substring(0, dosPontosStart + 3)
                val timeEnd = endDate.substring(0, dosPontosEnd + 3)

                dateTimeTv.text = "$timeStart - $timeEnd"
            }

            // Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot read.
            val colorChosen = Color.parseColor(workingScheduleDayEventLegendColor)
            val shape2 = GradientDrawable()
            shape2.setColor(colorChosen)

            shape2.cornerRadius = 16f
            // A 2px stroke in the same legend colour blends the border into the fill.
            shape2.setStroke(2, Color.parseColor(workingScheduleDayEventLegendColor))

            linearLayout.background=shape2;
        }
    }
}
