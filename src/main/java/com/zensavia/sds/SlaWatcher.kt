/*
 * Shows or hides SLA indicator views depending on whether a service order's incident SLA time has
 * been reached. Each view is registered with its order stored in its tag. Each registration and
 * each timer tick recomputes a shared `now` from the repository time zone, and checkIv then
 * toggles visibility. The timer fires every minute after a one-minute delay and moves to the UI
 * thread before calling check. Removing the last view stops the timer.
 */
package com.zensavia.sds

import android.view.View
import com.zensavia.sds.entity.ServiceOrder
import com.zensavia.sds.utils.customFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import org.jetbrains.anko.runOnUiThread

object SlaWatcher {
    private var started = false
    private var timer: Timer? = null
    private var now: Long = 0
    val observables: MutableSet<SlaImageView> = mutableSetOf()


    fun addImageView(textView: SlaImageView, so: ServiceOrder) {
        val time = Calendar.getInstance()
        time.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

        // current time shifted one hour ahead
        now = time.time.time + 60 * 60 * 1000
        // check casts this tag back to ServiceOrder, so the tag must stay a ServiceOrder while the
        // view is registered.
        textView.tag = so
        observables.add(textView)
        checkIv(textView, so)
        start()
    }

    fun removeImageView(imageView: SlaImageView) {
        imageView.visibility = View.GONE
        observables.remove(imageView)
        if (observables.isEmpty()) stop()
    }

    fun check() {
        val time = Calendar.getInstance()
        time.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)

        // current time shifted one hour ahead
        now = time.time.time + 60*60*1000
        observables.forEach { checkIv(it, it.tag as ServiceOrder) }
    }

    /**
     * If the shifted now is 10:00 and the SLA time parses to 09:30, the difference is positive, so
     * a GONE view becomes VISIBLE. If the SLA time is 11:00, a shown view becomes GONE. A null SLA
     * time leaves the view as it is.
     */
    private fun checkIv(imageView: SlaImageView, so: ServiceOrder) {
        if (so.getIncidentSlaTime() != null &&
                now.minus((so.getIncidentSlaTime() as String).customFormat()!!.time) >= 0
                && imageView.visibility == View.GONE) imageView.visibility = View.VISIBLE
        else if (so.getIncidentSlaTime() != null &&
                now.minus((so.getIncidentSlaTime() as String).customFormat()!!.time) < 0
                && imageView.visibility != View.GONE) imageView.visibility = View.GONE

    }


    fun start() {
        // The flag stops repeated registrations from creating a second Timer.
        if (started) return
        else started = true
        timer = Timer()

        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, and visibility changes must happen on
                // the UI thread. If there is no context, the tick is skipped.
                Application.component?.context()?.runOnUiThread {
                    check()
                }
            }
        }, 1000 * 60, 1000 * 60)
    }

    fun stop() {
        // Clearing the flag lets a later start build a new Timer, because a cancelled Timer cannot
        // schedule again.
        started = false
        timer?.cancel()
    }
}
