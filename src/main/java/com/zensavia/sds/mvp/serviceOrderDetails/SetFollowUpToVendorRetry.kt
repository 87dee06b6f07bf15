/*
 * Holds the order, vendor value and reason of a vendor follow-up, and invoking it calls
 * presenter.setFollowUpToVendor again with those three values in that order.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

class SetFollowUpToVendorRetry(
        val presenter: ServiceOrderDetailsPresenter,
        val serviceOrder: ServiceOrderDetailData,
        val vendorValue: String,
        val reason: String) : () -> Unit {
    override fun invoke() {
        this.presenter.setFollowUpToVendor(serviceOrder, vendorValue, reason)
    }
}
