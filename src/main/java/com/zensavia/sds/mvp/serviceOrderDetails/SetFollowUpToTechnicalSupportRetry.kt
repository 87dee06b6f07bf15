/*
 * Captures the order and reason of a technical-support follow-up. Invoking it repeats
 * presenter.setFollowUpToTechnicalSupport with those same values, and as a () -> Unit it can serve
 * as the retry of SetFollowUpToTechnicalSupportCallback.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

class SetFollowUpToTechnicalSupportRetry(
        val presenter: ServiceOrderDetailsPresenter,
        val serviceOrder: ServiceOrderDetailData,
        val reason: String) : () -> Unit {
    override fun invoke() {
        this.presenter.setFollowUpToTechnicalSupport(serviceOrder, reason)
    }
}
