/*
 * Applies an en-route response that was started from the date-based action. It stores the returned
 * order in the view, renders it, shows the content and the navigate-to-site dialog, and then posts
 * ProfileInfoChanged.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class ServiceOrderDetailsPresenterSetEnRouteCallback internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                                     view: IServiceOrderDetailsView,
                                                     o: ServiceOrderDetailsPresenterSetEnRouteDateAction) : CallbackWrapper<ServiceOrderDetailData>(view, o) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        presenter.view?.setNewServiceOrder(t)
        presenter.view?.renderServiceOrder()
        presenter.view?.showContent()
        // update navigation UI
        presenter.view?.showNavigateToSiteDialog()
        EventBus.getDefault().post(ProfileInfoChanged())
    }

    /**
     * An HTTP 400 response shows its error body in the en-route error dialog and then restores the
     * content. Any other error, including non-HTTP ones, goes to CallbackWrapper's handling.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException && e.code() == 400) {
            // The non-null assertion below throws if the 400 response has no error body.
            val errorMessage = e.response()?.errorBody()
            presenter.view?.showEnRouteErrorDialog(getErrorMessage(errorMessage!!))
            presenter.view?.showContent()
        } else
            super.onError(e)
    }


}
