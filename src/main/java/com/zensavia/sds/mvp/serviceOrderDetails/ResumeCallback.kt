/*
 * Handles the result of a location-based resume. On success it posts ServiceOrderStateHasChanged,
 * shows the resume message, stores and renders the returned order, shows content, then posts
 * ProfileInfoChanged. Errors get special handling for HTTP 400.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import com.zensavia.sds.mvp.feClockIn.ClockInList
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class ResumeCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                     view: IServiceOrderDetailsView,
                     o: ResumeAction): CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessResumeMsg(t)
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        ClockInList("Enroute", "enroute")
        presenter.view?.showContent()
        EventBus.getDefault().post(ProfileInfoChanged())
    }

    /**
     * An HTTP 400 shows the message read from the error body in the en-route error dialog. It also
     * restores content and returns early, so the base handling is skipped. Any other status, and
     * any error that is not an HttpException, goes to CallbackWrapper's onError.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            if (e.code() == 400) {
                val body: ResponseBody? = e.response()?.errorBody()

                presenter.view?.showEnRouteErrorDialog(getErrorMessage(body!!))
                presenter.view?.showContent()

                return
            }
        }

        super.onError(e)

    }
}
