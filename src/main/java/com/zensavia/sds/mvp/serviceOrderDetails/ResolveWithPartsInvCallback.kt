/*
 * Handles a successful resolve-with-parts response. It posts ServiceOrderStateHasChanged, gives
 * the returned order to the presenter's view, shows the resolve message and re-renders, then posts
 * ProfileInfoChanged.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class ResolveWithPartsInvCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                  view: IServiceOrderDetailsView,
                                  o: ResolveWithPartsInvAction): CallbackWrapper<ServiceOrderDetailData>(view, o) {
    /**
     * Every view call uses a safe call, so with no view attached they are all skipped, but both
     * events are still posted.
     */
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.showSuccessResolveMsg(t)
        presenter.view?.renderServiceOrder()
        EventBus.getDefault().post(ProfileInfoChanged())
    }
}
