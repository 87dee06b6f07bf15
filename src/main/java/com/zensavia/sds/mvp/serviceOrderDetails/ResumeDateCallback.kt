/*
 * Handles success of a date-based resume. It posts ServiceOrderStateHasChanged, shows the resume
 * message, stores and renders the returned order, then shows content.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class ResumeDateCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                         view: IServiceOrderDetailsView,
                         o: ResumeDateAction): CallbackWrapper<ServiceOrderDetailData>(view, o) {
    /**
     * Unlike ResumeCallback, this posts no ProfileInfoChanged and does not override onError, so
     * errors get CallbackWrapper's handling.
     */
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessResumeMsg(t)
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showContent()
    }
}
