/*
 * When a check-out with fees succeeds, posts a state change, stores, redraws and shows the
 * returned order, posts a profile change, then leaves for the landing page.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetCheckOutTwoSubscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                 view: IServiceOrderDetailsView,
                                 retry: SetCheckOutTwoRetry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showContent()
        EventBus.getDefault().post(ProfileInfoChanged())
        // Called last, so the order is stored and both events are posted before the screen is
        // left.
        presenter.view?.goToLandingPage()
    }
}
