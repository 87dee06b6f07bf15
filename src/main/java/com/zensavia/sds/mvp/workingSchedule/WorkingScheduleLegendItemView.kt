/*
 * Builds one legend row in code by inflating its layout into a full-width FrameLayout. bind fills
 * in the title and tag, builds a duration line from the entry's start and end times or its all-day
 * flag, and paints a circular marker in the entry's legend colour. The duration line shows "start
 * - end • x total" when both times are present, and "Full day" or "N / A" with the total when both
 * are absent.
 */
package com.zensavia.sds.mvp.workingSchedule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zensavia.sds.R
import com.zensavia.sds.entity.WorkingScheduleDayLegend
import de.hdodenhof.circleimageview.CircleImageView

class WorkingScheduleLegendItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init{
        // Full width and content height are set here because the adapter creates this view without
        // inflating it into the parent.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Attaching to this view places the inflated layout inside the FrameLayout, so the
        // findViewById calls in bind search the row's own children.
        LayoutInflater.from(context).inflate(R.layout.working_schedule_legend_selection_item, this, true)

    }
    /**
     * The position argument is not used in the body shown.
     */
    fun bind(workingScheduleLegend: WorkingScheduleDayLegend,
             itemViewToggled: Boolean,
             position: Int) {
        findViewById<TextView>(R.id.working_schedule_legendlist_description_tv).text = workingScheduleLegend.workingScheduleDayEventTitle
        findViewById<TextView>(R.id.working_schedule_legendlist_tag_tv).text = workingScheduleLegend.workingScheduleDayEventTag
        val strStartDate = workingScheduleLegend.workingScheduleDayEventStartDate
        val strEndDate = workingScheduleLegend.workingScheduleDayEventEndDate
        val strEventTotalTag = workingScheduleLegend.workingScheduleDayEventTotalTag
        // Each time string needs at least two characters after its first colon; for example
        // "08:30:00" has its colon at index 2 and is cut at 5 to "08:30", giving "08:30 - 17:00 •
        // x 3" when the total tag is 3.
        if((strStartDate != null)&&(strEndDate != null)) {
            // keep only the time up to the minutes ("HH:mm")
            findViewById<TextView>(R.id.working_schedule_legendlist_duration_tv).text = strStartDate.substring(0,strStartDate.indexOf(":")+3) + " - " + strEndDate.substring(0,strEndDate.indexOf(":")+3) + " • " + "x ${strEventTotalTag}"
        }else if((strStartDate == null)&&(strEndDate == null)){

                var strEventRegistered = workingScheduleLegend.workingScheduleDayEventTotalTag
                // With no times given, the all-day flag chooses the localized full-day label over
                // "N / A".
                if(workingScheduleLegend.workingScheduleDayEventIsAllDay){
                    findViewById<TextView>(R.id.working_schedule_legendlist_duration_tv).text = "${resources.getString(R.string.full_day)} • x ${strEventTotalTag}"
                }else{
                    findViewById<TextView>(R.id.working_schedule_legendlist_duration_tv).text = "N / A" + " • " + "x ${strEventTotalTag}"
                }


            }
        val gray = Color.parseColor("#808000")
        val strEventColor = workingScheduleLegend.workingScheduleDayEventLegendColor

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for an unknown colour string.
        val colorAsInt = Color.parseColor(strEventColor)
        // A new oval drawable filled with the legend colour becomes the marker's background each
        // time the row is bound.
        val shape = GradientDrawable()
        shape.setColor(colorAsInt)
        shape.shape = GradientDrawable.OVAL
        findViewById<CircleImageView>(R.id.working_schedule_legendlist_circle_bg_color_iv).background = shape


    }
}
