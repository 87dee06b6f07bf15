/*
 * Holds the order and an optional location for a check-in, so that invoking it repeats
 * presenter.setCheckIn; the location may be null.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.entity.ServiceOrderDetailData

internal class SetCheckInRetry(private val presenter: ServiceOrderDetailsPresenter,
                               private val serviceOrder: ServiceOrderDetailData,
                               private val location: Location?) : () -> Unit {
    override fun invoke() {
        presenter.setCheckIn(serviceOrder, location)
    }

}
