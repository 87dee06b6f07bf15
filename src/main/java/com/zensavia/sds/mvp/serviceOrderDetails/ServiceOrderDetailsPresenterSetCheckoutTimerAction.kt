/*
 * Captures an organisation id so that fetching the checkout timer can be invoked, and repeated, as
 * a no-argument function.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

internal class ServiceOrderDetailsPresenterSetCheckoutTimerAction(private val presenter: ServiceOrderDetailsPresenter,
                                                                  private val orgId: Int) : () -> Unit {
    override fun invoke() {
        presenter.setCheckoutTimer(orgId)
    }

}
