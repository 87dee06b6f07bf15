/*
 * Stores the order and the nullable action taken, remarks and date of a resolve-by-phone request;
 * invoking it passes them again to presenter.setResolveByPhone in that order.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

class SetResolveByPhoneRetry(
        val presenter: ServiceOrderDetailsPresenter,
        val serviceOrder: ServiceOrderDetailData,
        val actionTaken: String?,
        val remarks: String?,
        val date: String?) : () -> Unit {
    override fun invoke() {
        this.presenter.setResolveByPhone(serviceOrder, actionTaken, remarks, date)
    }
}
