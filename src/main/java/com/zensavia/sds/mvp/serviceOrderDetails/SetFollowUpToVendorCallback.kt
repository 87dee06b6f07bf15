/*
 * Handles a successful vendor follow-up response the same way as the technical-support case. Both
 * events go to the default EventBus, and the view shows the follow-up message and then moves to
 * the landing page.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import org.greenrobot.eventbus.EventBus

class SetFollowUpToVendorCallback(
        private val presenter: ServiceOrderDetailsPresenter,
        view: IServiceOrderDetailsView?,
        retry: SetFollowUpToVendorRetry) : CallbackWrapper<ServiceOrderDetailData>(view, retry) {
    override fun onSuccess(t: ServiceOrderDetailData) {
        // Logs the site's inventory subscription at debug level; a null site makes the logged text
        // "null" rather than throwing.
        Log.d("Tee1233",t.site?.inventorySubscription.toString())
        EventBus.getDefault().post(ServiceOrderStateHasChanged())
        presenter.view?.showSuccessFollowUpMsg()
        EventBus.getDefault().post(ProfileInfoChanged())
        presenter.view?.goToLandingPage()
    }
}
