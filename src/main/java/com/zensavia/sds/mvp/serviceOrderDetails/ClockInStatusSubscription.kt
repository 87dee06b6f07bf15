/*
 * Handles a successful clock-in status response. It first shows the content, then turns background
 * location on or off depending on the key of the status that was sent.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.mvp.feClockIn.ClockInList

class ClockInStatusSubscription internal constructor(private val presenter: ServiceOrderDetailsPresenter,
                                private val status: ClockInList,
                                view: IServiceOrderDetailsView,
                                retry: ClockInStatusRetry)
    : CallbackWrapper<BasicResponse>(view, retry) {

    override fun onSuccess(t: BasicResponse) {
        presenter.view?.showContent()
        // Background location tracking runs only while the engineer is en route
        if (status.key!!.contains("enroute")) {
            presenter.view?.onBackgroundLocation()
        } else {
            presenter.view?.offBackgroundLocation()
        }
    }
}
