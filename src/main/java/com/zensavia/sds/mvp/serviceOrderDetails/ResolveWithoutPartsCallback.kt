/*
 * Handles a successful resolve-without-parts response with the same event and view sequence as the
 * with-parts callback, except that the confirmation comes from showSuccessResolveWOPart.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class ResolveWithoutPartsCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                  view: IServiceOrderDetailsView,
                                  o: ResolveWithoutPartsAction): CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        Log.d("testooo12345", t.toString())
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        // setNewServiceOrder runs before the message and renderServiceOrder, so the view already
        // has t when those run. With a null view only the two events are posted.
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.showSuccessResolveWOPart(t)
        presenter.view?.renderServiceOrder()
        EventBus.getDefault().post(ProfileInfoChanged())
    }
}
