/*
 * Builds, once at construction, parallel lists of labels and formatted timestamps for a service
 * order's accepted, en-route, check-in and resolve events, and serves them to a grid view. Each
 * timestamp is suffixed with the offset between the order's time zone and the user's zone. Entries
 * are added to both lists in the same step, so index i of the title list matches index i of the
 * date list. getCount and getView read these lists by position, and nothing rebuilds them after
 * init.
 */
package com.zensavia.sds.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.entity.ServiceOrderDetailData
import java.util.Locale
import java.util.TimeZone

class TimestampGridViewAdapter(private val mContext: Context,
                               private var mServiceOrder: ServiceOrderDetailData?): BaseAdapter() {

    private val timeStampTitle = arrayListOf<String>()
    private val timeStampDate = arrayListOf<String>()

    init {
        val sdTimeZoneNameTz = Application.component?.repository()?.timezoneString
        // rawOffset ignores daylight saving, and an unrecognised zone ID resolves to GMT, giving
        // offset 0.
        val sdTimeZoneIdOffset = TimeZone.getTimeZone(mServiceOrder?.timezone).rawOffset
        val userTimeZoneOffset = TimeZone.getTimeZone(sdTimeZoneNameTz).rawOffset
        // offset difference in hours
        val timeZoneDifferent = (sdTimeZoneIdOffset - userTimeZoneOffset).toDouble() / 3600000
        // Locale.US guarantees a '.' separator, so the split below yields whole hours and a
        // two-digit fraction; 2.5 becomes "2.50".
        var timeZoneSummary = String.format(Locale.US, "%.2f", timeZoneDifferent)
        val splitArr = timeZoneSummary.split(".")

        val hr = String.format("%02d", Math.abs(splitArr[0].toInt()))
        // The fraction is turned into minutes: "50" / 100 * 60 = 30, so 2.5 renders as "(+02h
        // 30m)".
        val min = String.format("%02d", ((splitArr[1].toDouble() / 100) * 60).toInt())

        // The sign is taken from the double, since hr is absolute; -2.5 renders as "(-02h 30m)".
        // Equal offsets add no suffix.
        timeZoneSummary = if(timeZoneDifferent != 0.0) {
            when {
                Math.signum(timeZoneDifferent) == -1.0 -> "(-" + hr + "h " + min + "m" + ")"
                Math.signum(timeZoneDifferent) == 1.0 -> "(+" + hr + "h " + min + "m" + ")"
                else -> ""
            }
        } else ""

        if(timeStampTitle.isNotEmpty()){ // must clear when is not empty
            timeStampTitle.clear()
        }

        if(timeStampDate.isNotEmpty()){ // must clear when is not empty
            timeStampDate.clear()
        }

        // An event is listed only when its formatted value is non-null, so skipped events leave no
        // gap. The fixed order below sets the display order.
        if (mServiceOrder?.acceptedDateTime?.customFormat() != null) {
            timeStampDate.add(mServiceOrder!!.acceptedDateTime!!.customFormat()
                    ?.format("dd/MM/yyyy HH:mm") + timeZoneSummary)
            timeStampTitle.add(mContext.getString(R.string.accepted_time))
        }

        if (mServiceOrder?.departureForSite?.customFormat() != null) {
            timeStampDate.add(mServiceOrder!!.departureForSite!!.customFormat()
                    ?.format("dd/MM/yyyy HH:mm") + timeZoneSummary)
            timeStampTitle.add(mContext.getString(R.string.enroute_time))
        }

        if (mServiceOrder?.arrivalForSite?.customFormat() != null) {
            timeStampDate.add(mServiceOrder!!.arrivalForSite!!.customFormat()
                    ?.format("dd/MM/yyyy HH:mm") + timeZoneSummary)
            timeStampTitle.add(mContext.getString(R.string.check_in_time))
        }

        if (mServiceOrder?.resolveOnSite?.customFormat() != null) {
            timeStampDate.add(mServiceOrder!!.resolveOnSite!!.customFormat()
                    ?.format("dd/MM/yyyy HH:mm") + timeZoneSummary)
            timeStampTitle.add(mContext.getString(R.string.resolve_time))
        }
    }

    /**
     * Reuses the recycled row when one is given and inflates the row layout only when it is
     * absent.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inf = mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var v = convertView

        if(v == null){
            v = inf.inflate (R.layout.item_custom_timestamp_date, null)
        }
        val timestampTitleTextView = v!!.findViewById<TextView>(R.id.item_custom_timestamp_date_title_tv)
        val timestampDateTextView = v.findViewById<TextView>(R.id.item_custom_timestamp_date_subtitle_tv)

        timestampTitleTextView.text = timeStampTitle[position]
        timestampDateTextView.text = timeStampDate[position]

        return v!!
    }

    /**
     * No item objects or stable IDs are exposed; rows are identified by position alone.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The title list has the same size because init always adds to both lists together.
     */
    override fun getCount(): Int {
        return timeStampDate.size
    }
}
