/*
 * One entry of the activity-log timeline. The card layout is inflated once, and bind fills in the
 * date and description, sets up the line from the view type and colours the marker by whether the
 * entry is first.
 */
package com.zensavia.sds.mvp.feUserLog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.vipulasri.timelineview.TimelineView
import com.zensavia.sds.R
import com.zensavia.sds.entity.FEActivityLog

class ActivityLogTimelineItemView @JvmOverloads constructor(context: Context,
                                                            var presenter: IFEUserActivityLogPresenter,
                                                            var vt: Int = 0,
                                                            attrSet: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : FrameLayout(context, attrSet, defStyleAttr) {

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.fe_activity_log_card, this, true)
    }

    fun bind(model: FEActivityLog) {

        val timeLineDate = findViewById<TextView>(R.id.text_timeline_date)
        val timeLineTitle = findViewById<TextView>(R.id.text_timeline_title)
        val timeline = findViewById<TimelineView>(R.id.timeline)

        // A null date or description shows "N/A" instead of an empty line.
        timeLineDate.text = model.date ?: "N/A"
        timeLineTitle.text = model.desc ?: "N/A"

        // vt is the view type the adapter passes when the row is created, so the line style
        // follows the row's type, not the bound item.
        timeline.initLine(vt)

        // isFirst must be non-null here because !! throws otherwise. showFeLogs sets it true only
        // on the first log, which gets a red marker.
        if (model.isFirst!!) {
            timeline.setMarkerColor(ContextCompat.getColor(context, R.color.red))
        } else {
            timeline.setMarkerColor(ContextCompat.getColor(context, R.color.green))
        }
    }
}
