/*
 * Handles a successful resolve-with-parts response. It posts ServiceOrderStateHasChanged, gives
 * the returned order to the view, shows the resolve message, re-renders and posts
 * ProfileInfoChanged. Unlike the phone and remote callbacks, it shows the message before rendering
 * and never calls showContent.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetResolveWithPartsCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetResolveWithPartsRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.showSuccessResolveMsg(t)
        presenter.view?.renderServiceOrder()
        EventBus.getDefault().post(ProfileInfoChanged())
    }
}
