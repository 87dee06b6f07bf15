/*
 * Runs the same success steps as SetCheckOutTwoSubscription, in the same order, but takes a
 * SetCheckOutTwo2Retry, which it hands to CallbackWrapper with the view.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetCheckOutTwo2Subscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                  view: IServiceOrderDetailsView,
                                  retry: SetCheckOutTwo2Retry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showContent()
        EventBus.getDefault().post(ProfileInfoChanged())
        // Going to the landing page comes last, after both events are posted and the order has
        // been stored, rendered and shown.
        presenter.view?.goToLandingPage()
    }
}
