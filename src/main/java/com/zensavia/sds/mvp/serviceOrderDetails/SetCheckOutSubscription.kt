/*
 * When a check-out succeeds, posts a state change, stores and redraws the returned order, posts a
 * profile change and shows the content, staying on this screen.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetCheckOutSubscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                              view: IServiceOrderDetailsView,
                              retry: SetCheckOutRetry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        // Here the profile event comes before showContent; the other check-out handlers post it
        // after showing the content.
        EventBus.getDefault().post(ProfileInfoChanged())
        presenter.view?.showContent()
    }
}
