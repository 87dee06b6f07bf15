/*
 * Handles a successful follow-up to the service desk with the same steps as the engineer
 * follow-up. It posts ServiceOrderStateHasChanged, shows the shared follow-up success message,
 * posts ProfileInfoChanged, and navigates to the landing page. showContent is not called here.
 * Failures go to CallbackWrapper, since onError is not overridden.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class ServiceOrderDetailsPresenterFollowUpToServiceDescCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                                                view: IServiceOrderDetailsView,
                                                                o: ServiceOrderDetailsPresenterFollowUpToServiceDescAction) : CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessFollowUpMsg()
        EventBus.getDefault().post(ProfileInfoChanged())
        presenter.view?.goToLandingPage()
    }


}
