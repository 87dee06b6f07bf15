/*
 * Handles a successful on-hold response by posting ServiceOrderStateHasChanged, showing the
 * on-hold message for the returned order, replacing the view's order and re-rendering. It then
 * shows content and posts ProfileInfoChanged. Unlike the follow-up callbacks, the user stays on
 * the details screen.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import com.zensavia.sds.mvp.feClockIn.ClockInList
import org.greenrobot.eventbus.EventBus

class SetOnHoldCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetOnHoldRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessOnHoldMsg(t)
        // renderServiceOrder takes no order, so the returned order is handed to the view before
        // it.
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        ClockInList("On-Hold", "on-hold")
        presenter.view?.showContent()
        EventBus.getDefault().post(ProfileInfoChanged())

    }
}
