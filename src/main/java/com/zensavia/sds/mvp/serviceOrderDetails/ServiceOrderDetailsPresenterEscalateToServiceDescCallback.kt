/*
 * Handles a successful escalation to the service desk. It posts ServiceOrderStateHasChanged on the
 * default EventBus, shows the success message and the content, posts ProfileInfoChanged, and then
 * sends the view to the landing page. View calls are skipped when presenter.view is null. onError
 * is not overridden here, so failures go to CallbackWrapper's own handling.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class ServiceOrderDetailsPresenterEscalateToServiceDescCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                                                view: IServiceOrderDetailsView,
                                                                o: ServiceOrderDetailsPresenterEscalateToServiceDescAction) : CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessEscalateToServiceDescMsg()
        presenter.view?.showContent()
        EventBus.getDefault().post(ProfileInfoChanged())
        presenter.view?.goToLandingPage()

    }


}
