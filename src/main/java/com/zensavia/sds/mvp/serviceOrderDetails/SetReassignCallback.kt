/*
 * Handles a successful reassignment. It posts ServiceOrderStateHasChanged, shows content and the
 * reassign message, sends the view to the landing page and posts ProfileInfoChanged last. The
 * returned order itself is not read.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetReassignCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetReassignRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showContent()
        presenter.view?.showSuccessReassignMsg()
        presenter.view?.goToLandingPage()
        EventBus.getDefault().post(ProfileInfoChanged())
    }
}
