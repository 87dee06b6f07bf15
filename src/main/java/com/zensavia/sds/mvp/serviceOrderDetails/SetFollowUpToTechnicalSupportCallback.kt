/*
 * Handles a successful technical-support follow-up response. It posts ServiceOrderStateHasChanged
 * and ProfileInfoChanged on the default EventBus, shows the follow-up message and then sends the
 * view to the landing page.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetFollowUpToTechnicalSupportCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetFollowUpToTechnicalSupportRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    /**
     * Each view step uses a safe call, so with no view attached only the two events are posted.
     */
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessFollowUpMsg()
        EventBus.getDefault().post(ProfileInfoChanged())
        presenter.view?.goToLandingPage()
    }
}
