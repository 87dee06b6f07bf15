/*
 * Handles a successful resolve-by-remote response. After ServiceOrderStateHasChanged is posted,
 * the view receives the returned order, re-renders it and shows the remote-resolve message for it.
 * Then ProfileInfoChanged is posted, content is shown and the view stays on the details screen.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetResolveByRemoteCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetResolveByRemoteRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showSuccessResolveByRemote(t)
        EventBus.getDefault().post(ProfileInfoChanged())
        // With no view attached, both events are still posted and every view step is skipped.
        presenter.view?.showContent()
    }
}
