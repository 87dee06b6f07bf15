/*
 * Wraps a presenter, a service order and a reason as a no-argument function that requests a
 * follow-up to the service desk. The matching callback hands this to CallbackWrapper, so the call
 * can be repeated.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

internal class ServiceOrderDetailsPresenterFollowUpToServiceDescAction(private val presenter: ServiceOrderDetailsPresenter,
                                                                       private val serviceOrder: ServiceOrderDetailData,
                                                                       private val reason:String) : () -> Unit {
    override fun invoke() {
        presenter.setFollowUpToServiceDesc(serviceOrder,reason)
    }

}
