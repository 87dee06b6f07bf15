/*
 * Keeps the arguments of an on-hold request, including a location that may be null, and replays
 * presenter.setOnHold with them when invoked as a () -> Unit.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.entity.ServiceOrderDetailData

class SetOnHoldRetry(
        val presenter: ServiceOrderDetailsPresenter,
        val serviceOrder: ServiceOrderDetailData,
        val reason: String,
        val location: Location?) : () -> Unit {
    override fun invoke() {
        this.presenter.setOnHold(serviceOrder, reason, location)
    }
}
