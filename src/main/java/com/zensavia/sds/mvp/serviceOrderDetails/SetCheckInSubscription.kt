/*
 * When a check-in succeeds, posts a state change event, stores and redraws the returned order,
 * turns background location off, shows the content and posts a profile change.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import com.zensavia.sds.mvp.feClockIn.ClockInList
import org.greenrobot.eventbus.EventBus

class SetCheckInSubscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                             view: IServiceOrderDetailsView, retry: SetCheckInRetry)
    : CallbackWrapper<ServiceOrderDetailData>(view, retry) {

    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        // Background tracking stops here whatever the earlier status was, unlike the clock-in
        // handler, which chooses from the status key.
        presenter.view?.offBackgroundLocation()
        presenter.view?.showContent()
        ClockInList("Checkin", "check-in")
        EventBus.getDefault().post(ProfileInfoChanged())
    }

}
