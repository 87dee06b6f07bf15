/*
 * Keeps a service order id, so that invoking it reloads that order through
 * presenter.getServiceOrderBySoId.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

internal class GetServiceOrderBySoIdRetry(private val presenter: ServiceOrderDetailsPresenter,
                                          private val serviceOrderSoId: Int) : () -> Unit {
    override fun invoke() {
        presenter.getServiceOrderBySoId(serviceOrderSoId)
    }

}
