/*
 * When an ETA change succeeds, stores the returned order in the view, redraws it, then shows the
 * content.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData

class ModifyEtaSubscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                            view: IServiceOrderDetailsView,
                            retry: ModifyEtaRetry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        // Each of these calls is skipped when the presenter has no view attached.
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showContent()
    }
}
