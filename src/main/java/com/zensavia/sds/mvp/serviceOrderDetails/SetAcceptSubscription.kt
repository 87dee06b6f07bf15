/*
 * When an accept succeeds, announces the state change on the default EventBus, confirms it to the
 * user, stores and redraws the returned order, and finally posts a profile change.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetAcceptSubscription internal constructor(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView,
        retry: SetAcceptRetry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessAcceptMsg()
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showContent()
        // The profile event is posted only after every view update, whereas the state event at the
        // start comes before them.
        EventBus.getDefault().post(ProfileInfoChanged())
    }
}
