/*
 * Captures a service order and its proposed ETA, so that invoking it repeats the same
 * presenter.modifyEta call with both values.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData
import java.util.Date

internal class ModifyEtaRetry(private val presenter: ServiceOrderDetailsPresenter,
                              private val serviceOrder: ServiceOrderDetailData,
                              private val newEta: Date) : () -> Unit {
    override fun invoke() {
        presenter.modifyEta(serviceOrder, newEta)
    }
}
