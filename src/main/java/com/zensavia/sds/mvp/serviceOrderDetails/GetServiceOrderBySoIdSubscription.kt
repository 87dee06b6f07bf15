package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData

class GetServiceOrderBySoIdSubscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                        view: IServiceOrderDetailsView,
                                        retry: GetServiceOrderBySoIdRetry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        // Throws if the response has no site or organizationId, before the view is touched. The
        // order is rendered once its organisation's check-out timer has arrived.
        presenter.setCheckoutTimer(t.site?.organizationId!!)
        presenter.view?.setNewServiceOrder(t)
    }
}
