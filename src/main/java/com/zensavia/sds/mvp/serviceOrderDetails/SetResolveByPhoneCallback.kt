/*
 * Handles a successful resolve-by-phone response. After ServiceOrderStateHasChanged is posted, the
 * view receives the returned order, re-renders it and shows the success message for it. Then
 * ProfileInfoChanged is posted, content is shown and the view stays on the details screen.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetResolveByPhoneCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetResolveByPhoneRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showSuccessResolveByPhone(t)
        EventBus.getDefault().post(ProfileInfoChanged())
        // With no view attached, both events are still posted and every view step is skipped.
        presenter.view?.showContent()
    }
}
