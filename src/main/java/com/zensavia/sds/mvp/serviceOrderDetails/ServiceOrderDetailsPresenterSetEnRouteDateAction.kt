/*
 * Wraps a presenter, a service order and an optional date as a no-argument function that requests
 * the en-route state. It always passes a null location, and it uses named arguments so the date
 * reaches presenter.setEnRoute's date parameter.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData
import java.util.Date

internal class ServiceOrderDetailsPresenterSetEnRouteDateAction(private val presenter: ServiceOrderDetailsPresenter,
                                                                private val serviceOrder: ServiceOrderDetailData,
                                                                private val date: Date?) : () -> Unit {
    override fun invoke() {
        presenter.setEnRoute(serviceOrder, date = date,location = null)
    }

}
