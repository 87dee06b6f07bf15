/*
 * Packages a clock-in status and a location as a no-argument function which, when invoked, passes
 * both to the presenter's clockInStatus.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.mvp.feClockIn.ClockInList

internal class ClockInStatusAction(private val presenter: ServiceOrderDetailsPresenter,
                                   private val status: ClockInList,
                                   private val location: Location) : () -> Unit {
    override fun invoke() {
        presenter.clockInStatus(this.status, this.location)
    }

}
