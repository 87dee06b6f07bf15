/*
 * Applies a fetched checkout timer. It shows the content, stores checkoutTime in the repository,
 * copies it to the view's timer, and re-renders the service order last so the render sees the new
 * value.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.util.Log
import com.zensavia.sds.Application
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.CheckoutTimer

class ServiceOrderDetailsPresenterSetCheckoutTimerCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                                           view: IServiceOrderDetailsView,
                                                           o: ServiceOrderDetailsPresenterSetCheckoutTimerAction) : CallbackWrapper<CheckoutTimer>(view, o) {
    override fun onSuccess(t: CheckoutTimer) {
        presenter.view?.showContent()
        // The non-null assertion throws if checkoutTime is null, so nothing is stored and neither
        // the view timer nor the render is updated.
        Application.component?.repository()?.setCheckoutTimer(t.checkoutTime!!)
        Log.d("ctt2",""+t.checkoutTime)
        presenter.view?.timer = t.checkoutTime
        presenter.view?.renderServiceOrder()
    }


}
