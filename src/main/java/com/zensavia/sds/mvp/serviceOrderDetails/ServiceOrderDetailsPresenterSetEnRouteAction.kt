/*
 * Wraps a presenter, a service order and an optional location as a no-argument function that
 * requests the en-route state. A null location is passed through unchanged to
 * presenter.setEnRoute.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.entity.ServiceOrderDetailData

internal class ServiceOrderDetailsPresenterSetEnRouteAction(private val presenter: ServiceOrderDetailsPresenter,
                                                            private val serviceOrder: ServiceOrderDetailData,
                                                            private val location:Location?) : () -> Unit {
    override fun invoke() {
        presenter.setEnRoute(serviceOrder,location)
    }

}
