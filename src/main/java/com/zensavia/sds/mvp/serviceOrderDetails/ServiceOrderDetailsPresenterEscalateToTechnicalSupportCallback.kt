/*
 * Handles a successful escalation to technical support in the same order as the service-desk
 * escalation. It posts ServiceOrderStateHasChanged, shows the technical-support success message
 * and the content, posts ProfileInfoChanged, and then navigates to the landing page. Each view
 * call is skipped when presenter.view is null. Errors are left to CallbackWrapper because onError
 * is not overridden.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class ServiceOrderDetailsPresenterEscalateToTechnicalSupportCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                                                     view: IServiceOrderDetailsView,
                                                                     o: ServiceOrderDetailsPresenterEscalateToTechnicalSupportAction) : CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessEscalateToTechnicalSupportMsg()
        presenter.view?.showContent()
        EventBus.getDefault().post(ProfileInfoChanged())
        presenter.view?.goToLandingPage()
    }


}
