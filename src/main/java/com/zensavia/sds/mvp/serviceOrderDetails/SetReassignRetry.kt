package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

/**
 * Captures the order, target engineer user id and reason of a reassignment; invoking it repeats
 * presenter.setReassign with those values in the same order.
 */
class SetReassignRetry(
        val presenter: ServiceOrderDetailsPresenter,
        val serviceOrder: ServiceOrderDetailData,
        val engineerUserId: String,
        val reason: String) : () -> Unit {
    override fun invoke() {
        this.presenter.setReassign(serviceOrder, engineerUserId, reason)
    }
}
