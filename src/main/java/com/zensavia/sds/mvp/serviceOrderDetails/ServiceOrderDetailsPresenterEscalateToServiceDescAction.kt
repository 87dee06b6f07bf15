/*
 * Wraps a presenter, a service order and a reason as a no-argument function that requests
 * escalation to the service desk. The matching callback hands this to CallbackWrapper, so the same
 * call can be repeated.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

internal class ServiceOrderDetailsPresenterEscalateToServiceDescAction(private val presenter: ServiceOrderDetailsPresenter,
                                                                       private val serviceOrder: ServiceOrderDetailData,
                                                                       private val reason:String) : () -> Unit {
    override fun invoke() {
        presenter.setEscalateToServiceDesc(serviceOrder,reason)
    }

}
