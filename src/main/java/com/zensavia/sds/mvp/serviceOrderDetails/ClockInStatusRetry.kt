/*
 * Holds the status and location of a clock-in request, so that invoking it repeats
 * presenter.clockInStatus with the same two arguments.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.mvp.feClockIn.ClockInList

internal class ClockInStatusRetry(private val presenter: ServiceOrderDetailsPresenter,
                                  private val status: ClockInList,
                                  private val location: Location) : () -> Unit {
    override fun invoke() {
        presenter.clockInStatus(status, location)
    }

}
