/*
 * Captures the service order and the acceptance date, so that invoking it repeats
 * presenter.setAccept with exactly those two values.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData
import java.util.Date

internal class SetAcceptRetry(private val presenter: ServiceOrderDetailsPresenter,
                              private val serviceOrder: ServiceOrderDetailData,
                              private val date: Date) : () -> Unit {
    override fun invoke() {
        presenter.setAccept(serviceOrder, date)
    }

}
