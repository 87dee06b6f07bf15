/*
 * Keeps the service order for a check-out, so that invoking it repeats presenter.setCheckOut with
 * that same order.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

internal class SetCheckOutRetry(private val presenter: ServiceOrderDetailsPresenter,
                                private val serviceOrder: ServiceOrderDetailData) : () -> Unit {
    override fun invoke() {
        presenter.setCheckOut(serviceOrder)
    }
}
