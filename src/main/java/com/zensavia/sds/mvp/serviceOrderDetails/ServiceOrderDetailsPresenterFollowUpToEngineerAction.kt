/*
 * Wraps a presenter, a service order, an engineer id and a reason as a no-argument function that
 * requests a follow-up to that engineer. The values are captured at construction, so invoking it
 * again repeats the same request.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

internal class ServiceOrderDetailsPresenterFollowUpToEngineerAction(private val presenter: ServiceOrderDetailsPresenter,
                                                                    private val serviceOrder: ServiceOrderDetailData,
                                                                    private val engineerId:Int,
                                                                    private val reason:String) : () -> Unit {
    override fun invoke() {
        presenter.setFollowUpToEngineer(serviceOrder,engineerId,reason)
    }

}
