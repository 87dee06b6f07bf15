/*
 * Applies an en-route response that was started from the location-based action. It stores and
 * renders the returned order, and opens the navigate-to-site dialog only when the order has an
 * incident. It then shows the content, constructs a ClockInList with "Enroute" and "enroute", and
 * posts ProfileInfoChanged.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.mvp.feClockIn.ClockInList
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class ServiceOrderDetailsPresenterSetEnRouteIncidentCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                                             view: IServiceOrderDetailsView,
                                                             o: ServiceOrderDetailsPresenterSetEnRouteAction) : CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        // update navigation UI
        if (t.incident != null) {
            presenter.view?.showNavigateToSiteDialog()
        }
        presenter.view?.showContent()
        ClockInList("Enroute", "enroute")
        EventBus.getDefault().post(ProfileInfoChanged())
    }

    /**
     * Same split as the date-based en-route callback. HTTP 400 shows the error body's message in a
     * dialog and restores the content, and every other error is passed to CallbackWrapper.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException && e.code() == 400) {
            // The non-null assertion below throws if the 400 response carries no error body.
            val errorMessage = e.response()?.errorBody()
            presenter.view?.showEnRouteErrorDialog(getErrorMessage(errorMessage!!))
            presenter.view?.showContent()
        } else
            super.onError(e)
    }


}
