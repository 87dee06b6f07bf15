/*
 * Captures an order with its outbound transport, return transport and lodging fees, so that
 * invoking it repeats presenter.setCheckOutTwo unchanged; any fee may be null and is passed on as
 * null.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import com.zensavia.sds.entity.ServiceOrderDetailData

internal class SetCheckOutTwoRetry(private val presenter: ServiceOrderDetailsPresenter,
                                   private val serviceOrder: ServiceOrderDetailData,
                                   private val transportFeeGo: Float?,
                                   private val transportFeeReturn: Float?,
                                   private val lodgingFee: Float?) : () -> Unit {
    override fun invoke() {
        presenter.setCheckOutTwo(serviceOrder, transportFeeGo, transportFeeReturn, lodgingFee)
    }
}
